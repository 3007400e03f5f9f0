/*
 * Implements Serializable but declares no fields, so instances carry only their type.
 */
package com.velvanex.mbaexamlib.mvp.event;

import java.io.Serializable;

public class SubmitFinshEvent implements Serializable {
}
