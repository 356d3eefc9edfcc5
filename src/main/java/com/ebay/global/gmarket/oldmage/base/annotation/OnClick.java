package com.ebay.global.gmarket.oldmage.base.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 지정한 id의 View 클릭 시 호출될 method에 적용하는 Annotation
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface OnClick {
    /**
     * -1 means unset; only a positive id overrides ids().
     */
    public int id() default -1;
    public int[] ids() default { };
}
