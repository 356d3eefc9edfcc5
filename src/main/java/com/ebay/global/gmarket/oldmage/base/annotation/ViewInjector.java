package com.ebay.global.gmarket.oldmage.base.annotation;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.ebay.global.gmarket.oldmage.util.AnnotationFinder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Annotation 기능을 이용한, View Injecting Facility.
 * {@link InjectView} 어노테이션이 붙은 field에 해당 id의 View를 삽입하며, click 설정에 따라 리스너를 연결한다.
 * Reflection 기반으로 동작한다.
 */
public class ViewInjector {

	/**
	 * Activity에 매핑된 View를 매핑함.
	 * @param object {@link InjectView} annotation이 적용된 object이며, {@link Activity}와 {@link android.view.View}에 사용이 가능
	 */
	public static void inject(Object object) {
		bindFieldsAndClicks(object, object);
		bindOnClickMethods(object);
	}

	/**
	 * 특정 View의 로딩 이후에만 매핑이 필요할 경우 이를 상태 분리가 필요할 경우에만 주의해서 사용.
	 * @param object {@link InjectView} annotation이 적용된 object이며, {@link Activity}와 {@link View}에 사용이 가능
	 * @param root 호출하고자 하는 root 객체.
     */
    public static void inject(Object object, View root) {
        bindFieldsAndClicks(object, root);
        bindOnClickMethods(object);
    }

    /**
     * object receives the views and callbacks, while root is searched for ids; root must be an
     * Activity or View, or no view is found and fields stay unset.
     */
    private static void bindFieldsAndClicks(final Object object, Object root) {
		ArrayList<Field> fields = AnnotationFinder.getAnnotatedFields(object.getClass(), InjectView.class);
		if (null == fields) {
			return;
		}

		if (root == null) {
			return;
		}

		for (Field field : fields) {
			InjectView annotation = field.getAnnotation(InjectView.class);
			if (null != annotation) {
				try {
					int resId = annotation.id();
					String handleMethodName = annotation.click();
					// Any exception for one field, including a missing click method, is swallowed
					// so the other fields still get bound.
					field.setAccessible(true);

					int viewId = resId;
					View view = null;
					if (root instanceof Activity) {
						view = ((Activity)root).findViewById(viewId);
					} else if (root instanceof View) {
						view = ((View)root).findViewById(viewId);
					}

					// A missing view leaves the field unchanged and attaches no click handler.
					if (null == view) {
						continue;
					}

					field.set(object, view);

					if (!TextUtils.isEmpty(handleMethodName)) {

						// With "this", object must implement View.OnClickListener, or an
						// IllegalArgumentException is thrown; the outer catch then swallows it.
						if ("this".equals(handleMethodName)) {
							try {
								view.setOnClickListener((View.OnClickListener)object);
							} catch (Exception e) {
								throw new IllegalArgumentException("This object must implements View.OnClickListener");
							}

							continue;
						}

						Class[] params = new Class[] { View.class };
						// getMethod finds only public methods and throws rather than return null;
						// a public method without the View parameter is tried next.
						Method clickMethod = null;
						try {
							clickMethod = object.getClass().getMethod(handleMethodName, params);
						} catch (NoSuchMethodException e) {
							clickMethod = null;
						}

						if (null == clickMethod) {
							clickMethod = object.getClass().getMethod(handleMethodName, null);
						}

						if (null == clickMethod) {
							continue;
						}

						final Method targetMethod = clickMethod;
						view.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								try {
									if (targetMethod.getParameterTypes().length == 0) {
										targetMethod.invoke(object);
									} else {
										targetMethod.invoke(object, v);
									}
								} catch (Exception e) {
									// Errors inside the click target are printed and not rethrown,
									// so a click never crashes the app.
									e.printStackTrace();
								}
							}
						});
					}
				} catch (Exception e) {
					continue;
				}
			}
		}
	}

	/**
	 * 명시적으로 onClick 정보를 매핑함.
	 * 이 메쏘드는 Activity에서만 동작함.
	 * @param object {@link OnClick} annotation이 적용된 method를 포함한 {@link Activity} 객체
     */
	public static void bindOnClickMethods(final Object object) {
		ArrayList<Method> injectMethods = AnnotationFinder.getAnnotatedMethods(object.getClass(), OnClick.class);
		if (null == injectMethods) {
			return;
		}
		// Only Activities are handled; for any other object the @OnClick methods are silently
		// ignored.
		if (!(object instanceof Activity)) {
			return;
		}
		final Activity activity = (Activity)object;
		for (final Method method : injectMethods) {
			OnClick onClick = method.getAnnotation(OnClick.class);
			if (null == onClick) {
				continue;
			}
			try {
			int id = onClick.id();
			int[] ids = onClick.ids();
			// A positive single id replaces ids, so with id=5 and ids={6,7} only view 5 is bound.
			if (id > 0) {
				ids = new int[] { id };
			}

			if (null == ids || ids.length == 0) {
				continue;
			}
			// One listener is shared by every id the method lists.
			View.OnClickListener clickListener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						if (method.getParameterTypes().length == 0) {
							method.invoke(object);
						} else {
							method.invoke(object, v);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
			for (int _id : ids) {
				View view = activity.findViewById(_id);
				method.setAccessible(true);
				if (null != view) {
					view.setOnClickListener(clickListener);
				}
			}
			} catch(Exception e) {
				continue;
			}
		}
	}
}
