package com.alteto.zjh.renrenbang.model;

/**
 * Reply to cancelling, handing back or finishing a help order: msg is always shown, code 0 reloads the list.
 */
public class CancelHelpOrderInfo extends SimpleInfo {
}
