package app.download2;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.text.TextOutput;

import java.util.List;

/**
 * Plain cue lists get TextOutput's default handling; cue groups are dropped.
 */
public final class CueForwarder implements TextOutput {
    @Override // com.google.android.exoplayer2.text.TextOutput
    public void onCues(List<Cue> list) {
        // Default handling for a plain list of cues.
        TextOutput.super.onCues(list);
    }

    @Override // com.google.android.exoplayer2.text.TextOutput
    public final void onCues(CueGroup cueGroup) {
    }
}
