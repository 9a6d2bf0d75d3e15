/*
 * Subclass of BaseModel that adds no fields or methods of its own.
 */
package com.alteto.zjh.renrenbang.model;

public class GankResults extends BaseModel{
}
