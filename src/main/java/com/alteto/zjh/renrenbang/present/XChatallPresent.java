/*
 * Declares an empty class with no members that, unlike the other presenters here, does not extend
 * XPresent.
 */
package com.alteto.zjh.renrenbang.present;

public class XChatallPresent {
}
