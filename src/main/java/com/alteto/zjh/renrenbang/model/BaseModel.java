package com.alteto.zjh.renrenbang.model;

/**
 * Common base of the response beans. Its subclasses declare their own code, msg and payload
 * fields (ShopmsgBean keeps code as a String), so the base declares none.
 */
public class BaseModel {
}
