package com.evvirix.app.api;

/**
 * @describe 标记不需要混淆的类
 */

public interface UnMixable {
}
