/*
 * Binds the audio_note_view_layout views (a time TextView, a play ImageView and a SeekBar), which
 * are inflated straight into an existing parent. Unlike the other bindings here, inflate requires
 * a parent and attaches to it. The parent itself then serves as the root, so getRoot returns the
 * caller's own ViewGroup rather than a new view.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsania.lab4physics.R;

public final class AudioNoteViewLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container the views were inflated into; bind never
   * casts it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView audioCurrentTimeTv;

  @NonNull
  public final ImageView audioPlayButton;

  @NonNull
  public final SeekBar audioSeekbar;

  private AudioNoteViewLayoutBinding(@NonNull View rootView,
      @NonNull TextView audioCurrentTimeTv, @NonNull ImageView audioPlayButton,
      @NonNull SeekBar audioSeekbar) {
    this.rootView = rootView;
    this.audioCurrentTimeTv = audioCurrentTimeTv;
    this.audioPlayButton = audioPlayButton;
    this.audioSeekbar = audioSeekbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioNoteViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so the children are then
    // searched for under parent.
    inflater.inflate(R.layout.audio_note_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static AudioNoteViewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first missing view, in the order time text, play button, seek bar, and
    // the error names that view's id.
    missingId: {
      id = R.id.audio_current_time_tv;
      TextView audioCurrentTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (audioCurrentTimeTv == null) {
        break missingId;
      }

      id = R.id.audio_play_button;
      ImageView audioPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayButton == null) {
        break missingId;
      }

      id = R.id.audio_seekbar;
      SeekBar audioSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (audioSeekbar == null) {
        break missingId;
      }

      return new AudioNoteViewLayoutBinding(rootView, audioCurrentTimeTv, audioPlayButton,
          audioSeekbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
