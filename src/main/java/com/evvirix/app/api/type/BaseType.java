package com.evvirix.app.api.type;

import com.evvirix.app.api.UnMixable;

import java.io.Serializable;

/**
 * JavaBean
 */
public class BaseType implements UnMixable, Serializable {
}
