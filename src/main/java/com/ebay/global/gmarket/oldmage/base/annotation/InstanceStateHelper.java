package com.ebay.global.gmarket.oldmage.base.annotation;

import android.os.Bundle;
import android.text.TextUtils;

import com.ebay.global.gmarket.oldmage.util.AnnotationFinder;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * InstanceState의 자동 복원을 위해 사용하는 클래스
 */
public class InstanceStateHelper {

	private final static String SAVED_BUNDLE_KEY = "autoSavedBundle";

	/**
	 * 저장된 데이터를 Bundle or In-MemoryCache로 부터 복원하여 field에 바인딩하는 작업을 수행
	 * @param object 복원 대상 바인딩 필드를 가진 객체. annotation 정보를 가진 멤버 상태를 복원함.
	 * @param savedInstance 저장된 값이 없거나, 저장된 값을 참조할 bundle 객체의 값이 없을 시 pass함.
     */
    public static void restoreState(Object object, Bundle savedInstance) {
        if (null == savedInstance) {
            return;
        }
        // Collects both stores; restore swaps in the saved bundle and the cached map when they are
        // present.
        StateStore stateStore = new StateStore();
        stateStore.restore(SAVED_BUNDLE_KEY + object.getClass().getName(), object, savedInstance);

		if (stateStore.isEmpty()) {
			return;
		}

		ArrayList<Field> savedFields = AnnotationFinder.getAnnotatedFields(object.getClass(), SavedField.class);

		if (null == savedFields) {
			return;
		}

		for (Field field : savedFields) {
			SavedField annotation = field.getAnnotation(SavedField.class);
			if (null == annotation) {
				continue;
			}

			try {
				String keyName = annotation.name();
				String bundleKey = annotation.type();
				String typeOfField = field.getType().getName();

				field.setAccessible(true);
				// Fields without a saved entry keep their current value.
				boolean exists = stateStore.contains(bundleKey, keyName);

				if (TextUtils.isEmpty(keyName) || !exists) {
					// 대상 keyName이 없거나, 저장된 값이 없을 경우엔 pass
					continue;
				}

				// switch용 casting code
				if ("int".equals(typeOfField)) {
					field.setInt(object, stateStore.getInt(bundleKey, keyName));
					continue;
				}
				if (typeOfField.indexOf("long") != -1) {
					field.setLong(object, stateStore.getLong(bundleKey, keyName));
					continue;
				}
				if (typeOfField.indexOf("float") != -1) {
					field.setFloat(object, stateStore.getFloat(bundleKey, keyName));
					continue;
				}
				if (typeOfField.indexOf("double") != -1) {
					field.setDouble(object, stateStore.getDouble(bundleKey, keyName));
					continue;
				}
				if (typeOfField.indexOf("boolean") != -1) {
					field.setBoolean(object, stateStore.getBoolean(bundleKey, keyName));
					continue;
				}
				if (typeOfField.indexOf("java.lang.String") != -1) {
					field.set(object, stateStore.getString(bundleKey, keyName));
					continue;
				}
				// Lists were stored as JSON by putCollection, so they are rebuilt from JSON using
				// the field's generic element type, whatever the store kind.
				if (typeOfField.indexOf("java.util.ArrayList") != -1) {
					String json = stateStore.getString(bundleKey, keyName);
					ParameterizedType genericType = ((ParameterizedType)field.getGenericType());
					if (null != genericType && null != genericType.getActualTypeArguments()) {
						Type typeForClass = genericType.getActualTypeArguments()[0];
						ListType listType = new ListType(typeForClass);
						field.set(object, new Gson().fromJson(json, listType));
					}
					continue;
				}
				// Any other type comes back as JSON through Gson from the bundle, or as the same
				// instance from memory.
				field.set(object, stateStore.getObject(bundleKey, keyName, field.getType()));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Drops the nested bundle after restoring, so the same data is not applied twice.
		savedInstance.remove(SAVED_BUNDLE_KEY + object.getClass().getName());
	}

    /**
     * 설정된 정보에 따라 저장한다. {@code BaseFragmentActivity} 를 상속받으면 자동으로 처리 함.
     * @param object {@link SavedField} annotation을 가진 대상 객체
     * @param savedInstance 저장하고자 하는 Bundle 객체
     */
    public static void saveState(Object object, Bundle savedInstance) {
        if (null == savedInstance) {
            return;
        }

        StateStore stateStore = new StateStore();
        ArrayList<Field> savedFields = AnnotationFinder.getAnnotatedFields(object.getClass(), SavedField.class);

        if (null == savedFields) {
            return;
        }

        for (Field field : savedFields) {
            SavedField annotation = field.getAnnotation(SavedField.class);
            if (null == annotation) {
                continue;
            }

            try {
                String keyName = annotation.name();
                String bundleKey = annotation.type();
                String typeOfField = field.getType().getName();
                field.setAccessible(true);
                Object valueObject = field.get(object);

                // Null values are skipped, so restore later leaves such fields unchanged and does
                // not set them to null.
                if (TextUtils.isEmpty(keyName) || valueObject == null) {
                    // 대상 keyName이 없거나, 값이 null일 경우엔 pass
                    continue;
                }
                // The boxed value is cast to match the type test; the branch order must match
                // restoreState so each type reads back the way it was written.
                if ("int".equals(typeOfField)) {
                    stateStore.putInt(bundleKey, keyName, (Integer)valueObject);
                    continue;
                }
                if (typeOfField.indexOf("long") != -1) {
                    stateStore.putLong(bundleKey, keyName, (Long)valueObject);
                    continue;
                }
                if (typeOfField.indexOf("float") != -1) {
                    stateStore.putFloat(bundleKey, keyName, (Float)valueObject);
                    continue;
                }
                if (typeOfField.indexOf("double") != -1) {
                    stateStore.putDouble(bundleKey, keyName, (Double)valueObject);
                    continue;
                }
                if (typeOfField.indexOf("boolean") != -1) {
                    stateStore.putBoolean(bundleKey, keyName, (Boolean)valueObject);
                    continue;
                }
                if (typeOfField.indexOf("java.lang.String") != -1) {
                    stateStore.putString(bundleKey, keyName, (String)valueObject);
                    continue;
                }
                if (typeOfField.indexOf("java.util.ArrayList") != -1) {
                    stateStore.putCollection(bundleKey, keyName, valueObject);
                    continue;
                }

                stateStore.putObject(bundleKey, keyName, valueObject);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Bundle entries go into the outState; memory entries go into the object cache, keyed by
        // simple class name.
        stateStore.save(SAVED_BUNDLE_KEY + object.getClass().getName(), object, savedInstance);
    }
}
