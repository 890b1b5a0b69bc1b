/*
 * Declares an empty final class that holds no fields or methods.
 */
package com.torritia.parangphapros;

public final class MyApplication_ComponentTreeDeps {
}
