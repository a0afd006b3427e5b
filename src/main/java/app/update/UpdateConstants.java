/*
 * Compile-time constants: debugging off, release build type, update library package name.
 */
package app.update;

/**
 * 更新配置常量
 */
public final class UpdateConstants {

    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";

    public static final String UPDATE_PACKAGE = "ezy.boost.update";

}
