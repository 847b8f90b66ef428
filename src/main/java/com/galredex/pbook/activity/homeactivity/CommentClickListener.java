package com.galredex.pbook.activity.homeactivity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.galredex.pbook.bean.newspaper.CommentBean;
import com.galredex.pbook.bean.newspaper.Papercmt;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.tools.UserSession;

/**
 * A reply of the second-level list: only the logged-in user's own reply reacts, as message 41
 * with the reply (type "2") and the id of the comment it belongs to.
 */
public class CommentClickListener implements View.OnClickListener {
	private final TwolevercmtViewer viewer;
	private final CommentBean comment;
	private final String parentId;
	private final Handler handler;

	public CommentClickListener(TwolevercmtViewer viewer, CommentBean comment, String parentId, Handler handler) {
		this.viewer = viewer;
		this.comment = comment;
		this.parentId = parentId;
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		LoginBackVo login = UserSession.getLoginInfo();
		if (login != null && comment.getCustomer_id() != null && comment.getCustomer_id().equals(login.getCustomer_id())) {
			Papercmt paperCmt = new Papercmt();
			paperCmt.setCmtType("2");
			paperCmt.setComment_id(comment.getComment_id());
			paperCmt.setParent_comment_id(parentId);
			Message msg = new Message();
			msg.what = 41;
			msg.obj = paperCmt;
			handler.sendMessage(msg);
		}
	}
}
