/*
 * Stand-in for the protection runtime's native library: it binds the JNI entry points of
 * app.display's callback classes and does nothing in them. u.a() answers true, so drawing goes on.
 */
#include <jni.h>

JNIEXPORT void JNICALL Java_app_display_q_a(JNIEnv *env, jclass cls, jint displayId) {}

JNIEXPORT void JNICALL Java_app_display_q_b(JNIEnv *env, jclass cls, jint displayId) {}

JNIEXPORT void JNICALL Java_app_display_q_c(JNIEnv *env, jclass cls, jint displayId) {}

JNIEXPORT void JNICALL Java_app_display_s_run(JNIEnv *env, jobject self) {}

JNIEXPORT jboolean JNICALL Java_app_display_u_a(JNIEnv *env, jclass cls) { return JNI_TRUE; }

JNIEXPORT void JNICALL Java_app_display_v_a(JNIEnv *env, jclass cls) {}
