/*
 * Has no state or behaviour; instances differ only by their class.
 */
package com.velvanex.mbaexamlib.mvp.event;

public class FinishAllVolunteerEvent {
}
