/*
 * Defines nothing, so only the type itself can be told apart.
 */
package com.velvanex.mbaexamlib.mvp.event;

public class SubmitFinishBasics {
}
