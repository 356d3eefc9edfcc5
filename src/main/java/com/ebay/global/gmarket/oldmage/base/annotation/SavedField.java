package com.ebay.global.gmarket.oldmage.base.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 상태 저장 data를 위한 처리시 사용할 annotation
 * {@link InstanceStateHelper} 를 통해 field 값을 {@link android.os.Bundle} 혹은 memory cache에 자동으로 저장/복원한다.
 * <b>주의</b>하실 건, 멤버 변수 상태를 저장한다.
 * 백업의 의도는 동일 instance에 대한 상태 값을 유지하는 것이지, 내부 멤버를 백업하기 위함이 아니다.
 * 상태 데이터를 백업이 필요할 경우, 데이터 영속성 시스템을 이용할 것을 권함.
 *
 * 이 클래스는 FIELD에 적용한다.
 * 호출은 다음과 같음
 *  <pre>
 *      <code>
 *          BUNDLE에 담을 경우, BUNDLE 키는 매핑 시에 자동 처리되지만, MEMORY는 {@link InstanceStateHelper} 에서 추가함
 *
 *          \@SavedField(name="someValue", type=BUNDLE_TYPE)
 *          public int smallValue;
 *
 *          \@SavedField(name="someObject", type=MEMORY_TYPE)
 *          public HashMap&lt;String, String&gt; largeValues;
 *      </code>
 *  </pre>
 *
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface SavedField {
	/**
	 * Any type value other than this string is handled as memory storage.
	 */
	public final static String BUNDLE_TYPE = "bundle";
	public final static String MEMORY_TYPE = "memory";

	String name();
	/**
	 * Defaults to Bundle storage, which is written into the saved-state Bundle and returned on
	 * recreation.
	 */
	String type() default BUNDLE_TYPE;
}
