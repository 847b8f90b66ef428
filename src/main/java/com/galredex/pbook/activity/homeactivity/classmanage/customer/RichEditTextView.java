/*
 * A rich-text editor built as an ordered row of child views: IEditView text blocks mixed with
 * image, audio and video blocks. focusedEditView tracks the active text block and is updated
 * through focus callbacks, so media can be inserted at its cursor by splitting that block.
 * Deleting a media block, by its delete icon or by backspace at the start of the following text,
 * removes the block. The text blocks on either side are then merged. fillItems rebuilds the
 * content from upload items, adding empty text blocks after media so the user can type between
 * them.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.customer;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.galredex.pbook.bean.wiki.QuestionOrReplyUploadInfo;

import audio.player.AudioPlayer;

import java.util.List;

public class RichEditTextView extends LinearLayout implements IEditView.OnInputContentChangeListener, EditImageView.OnImageDeleteListener, EditVideoView.OnVideoDeleteListener, EditAudioView.OnAudioDeleteListener {

    public Context context;
    /**
     * Where insertMediaAtCursor inserts media. It is updated by onFocusGained, addTextView and
     * text merges.
     */
    public IEditView focusedEditView;
    /**
     * The most recently created video block, set by both video-adding paths.
     */
    public EditVideoView lastVideoView;
    /**
     * Index of the media block being deleted, recorded before removal so mergeAdjacentTextViews
     * can find the blocks that were on either side of it.
     */
    public int focusIndex;

    public RichEditTextView(Context context) {
        super(context);
        init(context);
    }

    public RichEditTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RichEditTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        this.context = context;
        // The editor always begins with one empty, focused text block, so focusedEditView is never
        // null after construction.
        IEditView textView = new IEditView(context);
        textView.setOnInputContentChangeListener(this);
        textView.setContent("");
        textView.setHint("添加正文");
        addView(textView);
        focusedEditView = textView;
        textView.getEditText().requestFocus();
    }

    /**
     * The focused block is split at the cursor, with both halves trimmed. At the end of the text,
     * or in empty text, the media and a new empty block go after it. At the start, a new empty
     * block goes before it, followed by the media. Text "ab|cd" becomes "ab", the media, then
     * "cd". Any exception is printed and swallowed.
     */
    public void insertMediaAtCursor(QuestionOrReplyUploadInfo item, String type, Handler mHandler, AudioPlayer audioPlayer) {
        try {
            // 获取当前焦点Edittext和光标位置
            String content = focusedEditView.getEditText().getText().toString();
            int currentIndex = focusedEditView.getEditText().getSelectionStart();
            String leftContent = content.substring(0, currentIndex).trim();
            String rightContent = content.substring(currentIndex).trim();
            int insertIndex = indexOfChild(focusedEditView);
            // Whitespace after the cursor trims to nothing, so it counts as being at the end.
            if (content.length() == 0 || rightContent.length() == 0) {
                insertMediaAt(item, type, mHandler, audioPlayer, insertIndex + 1);
                addTextView("", insertIndex + 2);
            } else {
                if (leftContent.length() == 0) {
                    // The new empty block takes insertIndex and pushes the focused block down; the
                    // media then takes insertIndex + 1, landing between the two blocks.
                    addTextView("", insertIndex);
                    insertMediaAt(item, type, mHandler, audioPlayer, insertIndex + 1);
                } else {
                    focusedEditView.getEditText().setText(leftContent);
                    insertMediaAt(item, type, mHandler, audioPlayer, insertIndex + 1);
                    addTextView(rightContent, insertIndex + 2);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An insertIndex of -1 appends at the end. The new block always takes focus, with the cursor
     * after its content; for example, "abc" puts it at 3.
     */
    public final void addTextView(String content, int insertIndex) {
        IEditView rightEditView = new IEditView(context);
        rightEditView.setContent(content);
        rightEditView.setOnInputContentChangeListener(this);
        if (insertIndex == -1) {
            addView(rightEditView);
        } else {
            addView(rightEditView, insertIndex);
        }
        focusedEditView = rightEditView;
        rightEditView.getEditText().requestFocus();
        focusedEditView.getEditText().setSelection(content.length(), content.length());
    }

    public final void insertMediaAt(QuestionOrReplyUploadInfo item, String type, Handler mHandler, AudioPlayer audioPlayer, int insertIndex) {
        // The type codes are "1" for image, "2" or "201" for audio and "3" for video. Any other
        // code adds nothing here, but the caller still adds its empty text block.
        if ("1".equals(type)) {
            EditImageView imageView = new EditImageView(context);
            imageView.loadImage(item.getImage());
            imageView.setOnImageDeleteListener(this);
            addView(imageView, insertIndex);
        } else if ("2".equals(type) || "201".equals(type)) {
            EditAudioView audioView = new EditAudioView(context);
            // A "201" type gives the audio block type "1", and a "2" gives an empty type.
            audioView.bind(item, "201".equals(type) ? "1" : "", mHandler, audioPlayer);
            audioView.setOnAudioDeleteListener(this);
            addView(audioView, insertIndex);
        } else if ("3".equals(type)) {
            EditVideoView videoView = new EditVideoView(context);
            lastVideoView = videoView;
            videoView.setVideo(item.getVideo(), item.getImage());
            videoView.setOnVideoDeleteListener(this);
            addView(videoView, insertIndex);
        }
    }

    public final void addImageView(String imageUrl) {
        EditImageView imageView = new EditImageView(context);
        imageView.loadImage(imageUrl);
        imageView.setOnImageDeleteListener(this);
        addView(imageView);
    }

    public final void addVideoView(String videoUrl, String picUrl) {
        EditVideoView videoView = new EditVideoView(context);
        lastVideoView = videoView;
        videoView.setVideo(videoUrl, picUrl);
        videoView.setOnVideoDeleteListener(this);
        addView(videoView);
    }

    public final void addAudioView(QuestionOrReplyUploadInfo item, Handler mHandler, AudioPlayer audioPlayer) {
        EditAudioView audioView = new EditAudioView(context);
        audioView.bind(item, item.getAudioType(), mHandler, audioPlayer);
        audioView.setOnAudioDeleteListener(this);
        addView(audioView);
    }

    /**
     * Items are appended after the initial empty block. Each item is judged by its first non-empty
     * field, in the order text, video, image, audio, so a video item's image serves as its
     * thumbnail. Null items are skipped. An item with none of these four fields adds nothing.
     */
    public void fillItems(List<QuestionOrReplyUploadInfo> data, Handler mHandler, AudioPlayer audioPlayer) {
        for (int i = 0; i < data.size(); i++) {
            QuestionOrReplyUploadInfo item = data.get(i);
            if (item != null) {
                if (!TextUtils.isEmpty(item.getTxt())) {
                    addTextView(item.getTxt(), -1);
                } else if (!TextUtils.isEmpty(item.getVideo())) {
                    addVideoView(item.getVideo(), item.getImage());
                    // An empty text block follows a media block when the next item exists, is not
                    // null and has no text. For example, [image, video] gives image, empty, video,
                    // empty, while [image, text "x"] gives image, "x".
                    if (i + 1 < data.size() && data.get(i + 1) != null && TextUtils.isEmpty(data.get(i + 1).getTxt())) {
                        addTextView("", -1);
                    }
                    // Media as the last item also gets a trailing empty block, so there is always
                    // a place to type after it.
                    if (i == data.size() - 1) {
                        addTextView("", -1);
                    }
                } else if (!TextUtils.isEmpty(item.getImage())) {
                    addImageView(item.getImage());
                    if (i + 1 < data.size() && data.get(i + 1) != null && TextUtils.isEmpty(data.get(i + 1).getTxt())) {
                        addTextView("", -1);
                    }
                    if (i == data.size() - 1) {
                        addTextView("", -1);
                    }
                } else if (!TextUtils.isEmpty(item.getAudio())) {
                    addAudioView(item, mHandler, audioPlayer);
                    if (i + 1 < data.size() && data.get(i + 1) != null && TextUtils.isEmpty(data.get(i + 1).getTxt())) {
                        addTextView("", -1);
                    }
                    if (i == data.size() - 1) {
                        addTextView("", -1);
                    }
                }
            }
        }
    }

    @Override
    public void onFocusGained(IEditView iEditView) {
        focusedEditView = iEditView;
    }

    @Override
    public void onDeleteKey(IEditView iEditView) {
        try {
            // Acts only when the cursor is at the very start; deletes elsewhere in the text are
            // left to the EditText.
            if (iEditView.getEditText().getSelectionStart() == 0) {
                // For the first child this asks for index -1, for which getChildAt returns null,
                // and the method returns.
                View view = getChildAt(indexOfChild(iEditView) - 1);
                if (view == null) {
                    return;
                }
                if (view instanceof EditImageView) {
                    onImageDeleted((EditImageView) view);
                } else if (view instanceof EditAudioView) {
                    onAudioDeleted((EditAudioView) view);
                } else if (view instanceof EditVideoView) {
                    onVideoDeleted((EditVideoView) view);
                } else if (view instanceof IEditView) {
                    // Joins this block's text onto the previous one, removes this block, and puts
                    // the cursor at the join. For example, "ab" and "cd" give "abcd" with the
                    // cursor at 2.
                    String content1 = iEditView.getEditText().getText().toString();
                    IEditView preEditView = (IEditView) view;
                    String preEditViewContent = preEditView.getEditText().getText().toString();
                    removeView(iEditView);
                    preEditView.getEditText().setText(preEditViewContent + content1);
                    preEditView.getEditText().requestFocus();
                    preEditView.getEditText().setSelection(preEditViewContent.length(), preEditViewContent.length());
                    focusedEditView = preEditView;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onImageDeleted(EditImageView imageView) {
        // The index must be read before removeView; afterwards the block that followed the deleted
        // one sits at this same index.
        focusIndex = indexOfChild(imageView);
        removeView(imageView);
        mergeAdjacentTextViews();
    }

    /**
     * Merges the text blocks that were on either side of the block just deleted. They are joined
     * with a newline only when the later text is non-empty, so "ab" and "cd" give "ab\ncd", and
     * "ab" and "" give "ab". The cursor goes to the end of the earlier text. Nothing happens
     * unless both neighbours are text blocks.
     */
    public final void mergeAdjacentTextViews() {
        try {
            View preView = getChildAt(focusIndex - 1);
            View nextView = getChildAt(focusIndex);
            if (preView instanceof IEditView && nextView instanceof IEditView) {
                IEditView preEditView = (IEditView) preView;
                IEditView nextEditView = (IEditView) nextView;
                String preEditViewContent = preEditView.getEditText().getText().toString();
                String nextEditViewContent = nextEditView.getEditText().getText().toString();
                String mergeContent = preEditViewContent;
                if (nextEditViewContent.length() > 0) {
                    mergeContent += "\n" + nextEditViewContent;
                }
                removeView(nextEditView);
                preEditView.getEditText().setText(mergeContent);
                preEditView.getEditText().requestFocus();
                preEditView.getEditText().setSelection(preEditViewContent.length(), preEditViewContent.length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVideoDeleted(EditVideoView editVideoView) {
        // Same order as image deletion: record the index, remove the block, then merge its
        // neighbours.
        focusIndex = indexOfChild(editVideoView);
        removeView(editVideoView);
        mergeAdjacentTextViews();
    }

    @Override
    public void onAudioDeleted(EditAudioView audioView) {
        // Same order as image deletion: record the index, remove the block, then merge its
        // neighbours.
        focusIndex = indexOfChild(audioView);
        removeView(audioView);
        mergeAdjacentTextViews();
    }
}
