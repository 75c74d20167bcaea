/*
 * Empty Serializable event whose type alone carries the signal.
 */
package com.netease.nim.avchatkit.event;

import java.io.Serializable;

public class ChongZhiEvent implements Serializable {
    public ChongZhiEvent() {
    }
}
