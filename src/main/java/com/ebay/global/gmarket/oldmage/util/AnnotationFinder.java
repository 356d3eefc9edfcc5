package com.ebay.global.gmarket.oldmage.util;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Finds the fields and methods of a class, and of its superclasses, that carry an annotation.
 */
public class AnnotationFinder {

    /**
     * Collects the fields and methods of every annotated member of the class (used to look the
     * class over before it is used).
     */
    public static ArrayList<Object> find(Class<?> clazz) {
        ArrayList<Object> members = new ArrayList<>();
        // Walks from the class up to Object, which is excluded. An interface's superclass is null,
        // which also ends the walk.
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            // getDeclaredFields includes private members, but only those of this one class, hence
            // the walk. Subclass members come before superclass ones.
            for (Field field : c.getDeclaredFields()) {
                if (field.getAnnotations().length > 0) members.add(field);
            }
            for (Method method : c.getDeclaredMethods()) {
                if (method.getAnnotations().length > 0) members.add(method);
            }
        }
        return members;
    }

    public static ArrayList<Field> getAnnotatedFields(Class<?> clazz, Class<? extends Annotation> annotation) {
        ArrayList<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // isAnnotationPresent sees only annotations retained at runtime.
                if (field.isAnnotationPresent(annotation)) fields.add(field);
            }
        }
        return fields;
    }

    public static ArrayList<Method> getAnnotatedMethods(Class<?> clazz, Class<? extends Annotation> annotation) {
        ArrayList<Method> methods = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(annotation)) methods.add(method);
            }
        }
        return methods;
    }
}
