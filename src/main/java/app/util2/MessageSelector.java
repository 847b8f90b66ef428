package app.util2;

import com.galredex.pbook.entity.PushMessageBean;

import java.util.List;

/**
 * Selection of the message lists in edit mode: the delete mark of each message is 1 (not
 * selected) or 2 (selected); 0 hides it.
 */
public class MessageSelector {

	public static void selectAll(List<PushMessageBean> messages) {
		for (PushMessageBean message : messages) {
			message.setDeletestaus(2);
		}
	}

	public static void unselectAll(List<PushMessageBean> messages) {
		for (PushMessageBean message : messages) {
			message.setDeletestaus(1);
		}
	}
}
