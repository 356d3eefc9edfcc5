package com.ebay.global.gmarket.oldmage.base.annotation;

import android.os.Bundle;

import com.ebay.global.gmarket.oldmage.base.context.ComponentProvider;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * bundle에 값을 넣으면서 메모리로도 값을 유지하는 메쏘드를 쉽게 구현하기 위해 만들어진 클래스
 */
public class StateStore {
	/**
	 * memory maps name to value for MEMORY-typed fields and lives in the object cache, not in the
	 * Bundle, so it is only there while that cache holds it.
	 */
	private HashMap<String, Object> memory;
	private Bundle bundle;

	private Gson gson;


	/**
	 * default constructor
	 */
	public StateStore() {
		gson = new Gson();
		bundle = new Bundle();
		memory = new HashMap<String, Object>();
	}

	/**
	 * 설정되어 있는 bundle or memory storage 에 지정한 key가 있는지를 체크함.
	 * @param bundleKey 저장소 종류 ({@link SavedField#BUNDLE_TYPE} 이면 bundle, 그 외는 memory)
	 * @param keyName   이 클래스에서 관리하는 키에 대한 이름 매핑 식별자
	 * @return 내부 저장소가 Empty일 경우 false. 저장소에 없으면 false, 있으면 true
	 */
	public boolean contains(String bundleKey, String keyName) {
		// Any bundleKey other than BUNDLE_TYPE, including a misspelled one, picks the memory
		// store.
		if (SavedField.BUNDLE_TYPE.equals(bundleKey)) {
			if (null == bundle || bundle.isEmpty()) {
				return false;
			}
			return bundle.containsKey(keyName);
		}

		if (null == memory || memory.isEmpty()) {
			return false;
		}
		return memory.containsKey(keyName);
	}

	/**
	 * 저장된 boolean 값을 가져온다.
	 * @param bundleKey 저장소 종류
	 * @param keyName   bundle의 get key value
	 * @return bundle에서 get 한 값 or memory map에서 casting하여 get 한 값
	 */
	public boolean getBoolean(String bundleKey, String keyName) {
		if (SavedField.BUNDLE_TYPE.equals(bundleKey)) {
			return bundle.getBoolean(keyName);
		}
		// Unboxing a missing entry throws NullPointerException; callers check contains first.
		return (Boolean)memory.get(keyName);
	}

	/**
	 * 저장된 double 값을 가져온다.
	 * @param bundleKey 저장소 종류
	 * @param keyName   bundle의 get key value
	 * @return bundle에서 get 한 값 or memory map에서 casting하여 get 한 값
	 */
	public double getDouble(String bundleKey, String keyName) {
		if (SavedField.BUNDLE_TYPE.equals(bundleKey)) {
			return bundle.getDouble(keyName);
		}
		return (Double)memory.get(keyName);
	}

	/**
	 * 저장된 float 값을 가져온다.
	 * @param bundleKey 저장소 종류
	 * @param keyName   bundle의 get key value
	 * @return bundle에서 get 한 값 or memory map에서 casting하여 get 한 값
	 */
	public float getFloat(String bundleKey, String keyName) {
		if (SavedField.BUNDLE_TYPE.equals(bundleKey)) {
			return bundle.getFloat(keyName);
		}
		return (Float)memory.get(keyName);
	}

	/**
	 * 저장된 int 값을 가져온다.
	 * @param bundleKey 저장소 종류
	 * @param keyName   bundle의 get key value
	 * @return bundle에서 get 한 값 or memory map에서 casting하여 get 한 값
	 */
	public int getInt(String bundleKey, String keyName) {
		if (SavedField.BUNDLE_TYPE.equals(bundleKey)) {
			return bundle.getInt(keyName);
		}
		return (Integer)memory.get(keyName);
	}

	/**
	 * 저장된 long 값을 가져온다.
	 * @param bundleKey 저장소 종류
	 * @param keyName   bundle의 get key value
	 * @return bundle에서 get 한 값 or memory map에서 casting하여 get 한 값
	 */
	public long getLong(String bundleKey, String keyName) {
		if (SavedField.BUNDLE_TYPE.equals(bundleKey)) {
			return bundle.getLong(keyName);
		}
		return (Long)memory.get(keyName);
	}

	/**
	 * 저장된 객체를 가져온다. bundle에 저장된 경우 {@link Gson} 을 이용해서 json으로부터 복원한다.
	 * @param bundleKey 저장소 종류
	 * @param keyName   bundle의 get key value
	 * @return bundle에서 json string을 get하여 gson으로 casting한 객체 or memory map에서 Object로 get 한 값
	 */
	public Object getObject(String bundleKey, String keyName, Class classType) {
		if (SavedField.BUNDLE_TYPE.equals(bundleKey)) {
			String json = bundle.getString(keyName);
			// classType has no generic information, so generic types lose their element types
			// here.
			return gson.fromJson(json, classType);
		}
		return memory.get(keyName);
	}

	/**
	 * 저장된 String 값을 가져온다.
	 * @param bundleKey 저장소 종류
	 * @param keyName   bundle의 get key value
	 * @return bundle에서 get 한 String 값 or memory map에서 String으로 get 한 값
	 */
	public String getString(String bundleKey, String keyName) {
		if (SavedField.BUNDLE_TYPE.equals(bundleKey)) {
			return bundle.getString(keyName);
		}
		return (String)memory.get(keyName);
	}

	/**
	 * 저장소가 완전히 비었는지 여부를 체크하는 메쏘드.
	 * bundle 값이 null이거나 isEmpty이면서 memory Map이 null이거나 isEmpty일 경우.
	 * @return 저장소가 비었을 경우 true, 값이 하나라도 있으면 false
	 */
	public boolean isEmpty() {
		return (null == bundle || bundle.isEmpty()) && (null == memory || memory.isEmpty());
	}

	/**
	 * Boolean 값을 Bundle or Memory에 저장한다.
	 * @param bundleKey 저장소 종류
	 * @param keyName   이 클래스에서 관리하는 키에 대한 이름 매핑 식별자
	 * @param value     boolean value
	 */
	public void putBoolean(String bundleKey, String keyName, boolean value) {
		if (SavedField.BUNDLE_TYPE.equals(bundleKey)) {
			bundle.putBoolean(keyName, value);
		} else {
			memory.put(keyName, value);
		}
	}

	/**
	 * double 값을 Bundle or Memory에 저장한다.
	 * @param bundleKey 저장소 종류
	 * @param keyName   이 클래스에서 관리하는 키에 대한 이름 매핑 식별자
	 * @param value     double value
	 */
	public void putDouble(String bundleKey, String keyName, double value) {
		if (SavedField.BUNDLE_TYPE.equals(bundleKey)) {
			bundle.putDouble(keyName, value);
		} else {
			memory.put(keyName, value);
		}
	}

	/**
	 * Float 값을 Bundle or Memory에 저장한다.
	 * @param bundleKey 저장소 종류
	 * @param keyName   이 클래스에서 관리하는 키에 대한 이름 매핑 식별자
	 * @param value     float value
	 */
	public void putFloat(String bundleKey, String keyName, float value) {
		if (SavedField.BUNDLE_TYPE.equals(bundleKey)) {
			bundle.putFloat(keyName, value);
		} else {
			memory.put(keyName, value);
		}
	}

	/**
	 * Integer 값을 Bundle or Memory에 저장한다.
	 * @param bundleKey 저장소 종류
	 * @param keyName   이 클래스에서 관리하는 키에 대한 이름 매핑 식별자
	 * @param value     int value
	 */
	public void putInt(String bundleKey, String keyName, int value) {
		if (SavedField.BUNDLE_TYPE.equals(bundleKey)) {
			bundle.putInt(keyName, value);
		} else {
			memory.put(keyName, value);
		}
	}

	/**
	 * Long 값을 Bundle or Memory에 저장한다.
	 * @param bundleKey 저장소 종류
	 * @param keyName   이 클래스에서 관리하는 키에 대한 이름 매핑 식별자
	 * @param value     long value
	 */
	public void putLong(String bundleKey, String keyName, long value) {
		if (SavedField.BUNDLE_TYPE.equals(bundleKey)) {
			bundle.putLong(keyName, value);
		} else {
			memory.put(keyName, value);
		}
	}

	/**
	 * Object 값을 Bundle or Memory에 저장한다.
	 * @param bundleKey 저장소 종류
	 * @param keyName   이 클래스에서 관리하는 키에 대한 이름 매핑 식별자
	 * @param value     object value. gson으로 serialization 가능한 객체여야 함.
	 */
	public void putObject(String bundleKey, String keyName, Object value) {
		if (SavedField.BUNDLE_TYPE.equals(bundleKey)) {
			String json = gson.toJson(value);
			bundle.putString(keyName, json);
		} else {
			memory.put(keyName, value);
		}
	}

	/**
	 * json으로 변환한 후 value를 String으로 전달.
	 * @param bundleKey 저장소 종류
	 * @param keyName   이 클래스에서 관리하는 키에 대한 이름 매핑 식별자
	 * @param value     object value. gson으로 serialization 가능한 객체여야 함.
	 */
	public void putCollection(String bundleKey, String keyName, Object value) {
		// Serialized for both stores, so memory also holds a JSON string, which restoreState
		// parses back.
		String json = gson.toJson(value);
		if (SavedField.BUNDLE_TYPE.equals(bundleKey)) {
			bundle.putString(keyName, json);
		} else {
			memory.put(keyName, json);
		}
	}

	/**
	 * String 값을 Bundle or Memory에 저장한다.
	 * @param bundleKey 저장소 종류
	 * @param keyName   이 클래스에서 관리하는 키에 대한 이름 매핑 식별자
	 * @param value     String value
	 */
	public void putString(String bundleKey, String keyName, String value) {
		if (SavedField.BUNDLE_TYPE.equals(bundleKey)) {
			bundle.putString(keyName, value);
		} else {
			memory.put(keyName, value);
		}
	}

	/**
	 * Bundle과 Memory cache에 저장해 둔 값을 복원함.
	 * @param saveKey Bundle 매핑시 사용하는 saveKey name. 일반적으로는 {@link InstanceStateHelper} 의 저장 키 한가지로 통일
	 * @param object  값을 저장할 의도를 가진 객체. memory cache의 키는 이 객체의 클래스 이름으로 만든다.
	 * @param savedInstance 기존 저장 데이터를 가진 bundle
     */
    public void restore(String saveKey, Object object, Bundle savedInstance) {
        // The key is the simple class name plus saveKey, so two classes sharing a simple name
        // share a cache entry, e.g. "MainActivity_autoSavedBundle".
        String memoryKey = object.getClass().getSimpleName() + "_" + saveKey;
        Bundle bundleObj = savedInstance.getBundle(saveKey);
        HashMap<String, Object> memoryObj = (HashMap<String, Object>)ComponentProvider.getInstance().getObjectCache().get(memoryKey);

		// Missing parts keep the empty defaults from the constructor, so isEmpty stays true when
		// nothing was saved.
		if (null != bundleObj) {
			this.bundle = bundleObj;
		}
        if (null != memoryObj) {
			this.memory = memoryObj;
		}
    }

    /**
     * 모아 둔 값을 Bundle과 Memory cache에 저장함.
     * @param saveKey Bundle 매핑시 사용하는 saveKey name. 일반적으로는 {@link InstanceStateHelper} 의 저장 키 한가지로 통일
     * @param object  값을 저장할 의도를 가진 객체. memory cache의 키는 이 객체의 클래스 이름으로 만든다.
     * @param savedInstance 데이터 값을 담을 bundle
     */
    public void save(String saveKey, Object object, Bundle savedInstance) {
        // Empty stores are not written, so restore finds no bundle or cache entry and leaves
        // everything unchanged.
        if (!bundle.isEmpty()) {
            savedInstance.putBundle(saveKey, bundle);
        }
        if (!memory.isEmpty()) {
            String memoryKey = object.getClass().getSimpleName() + "_" + saveKey;
            ComponentProvider.getInstance().getObjectCache().put(memoryKey, memory);
        }
    }
}
