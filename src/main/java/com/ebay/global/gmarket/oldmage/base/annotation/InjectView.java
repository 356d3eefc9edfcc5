package com.ebay.global.gmarket.oldmage.base.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * View 매핑 정보를 자동 제작하기 위해 추가된 Annotation
 * ViewInjector 클래스를 통해 자동 매핑을 수행함. 이 클래스는 FIELD에 적용함.
 * 호출은 다음과 같음
 *  <pre>
 *      <code>
 *          resId는 layout resource 값을 참조
 *
 *          \@InjectView(id=resId, click="this")
 *          public View v;
 *      </code>
 *  </pre>
 *
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface InjectView {

	/**
	 * @return Resource id
	 */
	int id();
	/**
	 * 클릭시 호출할 메쏘드를 지정한다. 매개변수를 View 객체로 넘기며, 사용하지 않을 시 바인딩 하지 않음.
	 * @return 메쏘드 명이며, "this"로 지정할 경우, OnClickListener를 구현한 자기 자신을 callback으로 지정한다.
	 */
	String click() default "";

}
