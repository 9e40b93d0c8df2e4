/*
 * Declares an Event subclass with no members, adding only a distinct type.
 */
package milarel.ui.event;

import com.privarex.library.base.bean.Event;

public class PlayEvent extends Event {
}
