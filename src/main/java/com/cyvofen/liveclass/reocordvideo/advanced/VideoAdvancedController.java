/*
 * Controls a full-screen popup over WatchRecordVideoActivity whose single ListView shows either
 * the video's caption cues or the user's saved notes. The two tab labels call switchMode, which
 * swaps the list's adapter, colors the active tab red and fills the list lazily. Captions come
 * from the VideoCaptionTool passed to setCaptions, and notes are loaded on a pooled background
 * task. Tapping a caption reports its start time through OnSeekListener. Tapping a note opens
 * AdvancedVideoNotesActivity, and addNote and removeNote keep the loaded list in step. show and
 * hide slide the foreground in and out, and the window is dismissed only when the exit animation
 * ends.
 */
package com.cyvofen.liveclass.reocordvideo.advanced;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.tasks.PooledAsyncTask;
import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.common.customviews.ImageViewWithText;
import com.cyvofen.liveclass.reocordvideo.WatchRecordVideoActivity;
import com.cyvofen.liveclass.utils.AnimationPresets;
import com.cyvofen.liveclass.utils.CommonUtil;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.LogHelper;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.json.GsonHolder;
import video.tools.VideoCaptionTool;

public class VideoAdvancedController {
  public interface OnSeekListener {
    void onSeek(long timestamp);
  }

  private final int modeClip = 0;
  private final int modeCaption = 1;

  /**
   * Starts in caption mode (1), so the first show opens the caption tab.
   */
  private int currentMode = 1;
  private PopupWindow popupWindow;

  @BindView(R.id.video_clip)
  TextView videoClip;

  @BindView(R.id.caption_list)
  TextView captionList;

  @BindView(R.id.content_list)
  ListView contentList;

  @BindView(R.id.foreground)
  ViewGroup foreGround;

  /**
   * Red marks the active tab label and white marks the inactive one.
   */
  @BindColor(R.color.red1)
  int colorRed;

  @BindColor(R.color.white1)
  int colorWhite;

  private CaptionAdapter captionAdapter;
  private NotesAdapter notesAdapter;

  /**
   * The whole tool is kept so that switchMode can read its cues and selectCaption can search them
   * by time.
   */
  private VideoCaptionTool captions;

  private LoadNotesTask loadTask;

  private WatchRecordVideoActivity activity;

  private OnSeekListener seekListener;

  /**
   * Holds the activity weakly, so a pending load does not keep a finished activity alive.
   * doInBackground returns null when the activity is gone or when any of the class, category or
   * getCategoryLevel ids is negative. onPostExecute passes that null result on to the listener.
   */
  static class LoadNotesTask extends PooledAsyncTask<Void, Void, List<VideoNote>> {
    public interface OnNotesLoadedListener {
      void onLoaded(List<VideoNote> notes);
    }

    private WeakReference<WatchRecordVideoActivity> activityRef;
    private OnNotesLoadedListener listener;

    LoadNotesTask(WatchRecordVideoActivity activity) {
      activityRef = new WeakReference<>(activity);
    }

    @Override
    protected List<VideoNote> doInBackground(Void... voids) {
      WatchRecordVideoActivity activity = activityRef.get();
      if (activity == null) {
        LogHelper.error("VideoAdvancedController", "Null activity when trying to load notes list");
        return null;
      }

      int classId = activity.getClassId();
      int categoryId = activity.getCategoryId();
      int issueId = activity.getCategoryLevel();

      if (classId < 0 || categoryId < 0
          || issueId < 0) {
        LogHelper.error("VideoAdvancedController", "Invalid class info when trying to load notes list," +
            "class id %d, category id %d, issue id %d", classId, categoryId, issueId);
        return null;
      }

      VideoNotesHelper helper = new VideoNotesHelper(activity);
      return helper.query(classId, categoryId, issueId);
    }

    public void setListener(OnNotesLoadedListener listener) {
      this.listener = listener;
    }

    @Override
    protected void onPostExecute(List<VideoNote> videoNotes) {
      super.onPostExecute(videoNotes);

      if (listener != null) {
        listener.onLoaded(videoNotes);
      }
    }
  }

  /**
   * A null notes list means "not loaded yet". switchMode and addNote check for null to decide
   * whether to start a load. After setNotes(null), the list is empty but not null, so no further
   * load is triggered.
   */
  static class NotesAdapter extends BaseAdapter {
    private List<VideoNote> notes;

    /**
     * Keeps the notes in ascending timestamp order by inserting before the first note whose
     * timestamp is at least as large. For example, inserting 5000 into [1000, 5000] gives [1000,
     * new 5000, old 5000], so on a tie the new note goes first.
     */
    void insertNote(VideoNote note) {
      if (notes == null) {
        notes = new ArrayList<>();
      }

      boolean inserted = false;
      for (int i = 0; i < notes.size(); i++) {
        if (notes.get(i).getTimestamp() >= note.getTimestamp()) {
          inserted = true;
          notes.add(i, note);
          break;
        }
      }

      if (!inserted) notes.add(note);
      notifyDataSetChanged();
    }

    public List<VideoNote> getNotes() {
      return notes;
    }

    void removeAt(int index) {
      if (index >= 0 && index < getCount()) {
        notes.remove(index);
        notifyDataSetChanged();
      }
    }

    public void setNotes(List<VideoNote> notes) {
      if (notes == null) {
        this.notes = new ArrayList<>();
      } else {
        // Copying the list keeps insertNote and removeAt from changing the caller's list.
        this.notes = new ArrayList<>(notes);
      }
      notifyDataSetChanged();
    }

    class NoteViewHolder {
      ImageViewWithText thumbnail;

      ImageView playIcon;

      /**
       * Holds the position this row last showed; -1 means the row was never bound.
       */
      int position = -1;
    }

    @Override
    public int getCount() {
      return ContainerUtil.size(notes);
    }

    @Override
    public Object getItem(int position) {
      return notes.get(position);
    }

    @Override
    public long getItemId(int position) {
      return notes.get(position).getId();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
      NoteViewHolder holder;
      if (view != null) {
        holder = (NoteViewHolder) view.getTag();
      } else {
        holder = new NoteViewHolder();
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video_note, viewGroup, false);
        holder.thumbnail = (ImageViewWithText) view.findViewById(R.id.image);
        holder.playIcon = (ImageView) view.findViewById(R.id.video_icon);
        view.setTag(holder);
      }

      // A recycled row that last showed this same position is returned unchanged, which skips
      // reloading its thumbnail.
      if (holder.position == position) return view;

      VideoNote note = notes.get(position);
      // Type 2 loads its image straight from the file path and hides the play icon. Every other
      // type uses its cover file or a thumbnail decoded from the video, and shows the play icon.
      if (note.getType() == 2) {
        // Cancelling any pending load into this recycled view stops an older request from
        // overwriting the new image.
        Picasso.with(viewGroup.getContext()).cancelRequest(holder.thumbnail);
        Picasso.with(viewGroup.getContext())
            .load(new File(note.getFilePath()))
            .config(Bitmap.Config.RGB_565)
            .placeholder(R.drawable.banner_default)
            .into(holder.thumbnail);
        holder.playIcon.setVisibility(View.GONE);
      } else {
        String cover = note.getCover();
        if (ContainerUtil.isNotEmpty(cover)) {
          Picasso.with(viewGroup.getContext()).cancelRequest(holder.thumbnail);
          Picasso.with(viewGroup.getContext())
              .load(new File(cover))
              .config(Bitmap.Config.RGB_565)
              .placeholder(R.drawable.banner_default)
              .into(holder.thumbnail);
        } else {
          // cover file was lost, get thumbnail from video
          Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(note.getFilePath(),
              MediaStore.Images.Thumbnails.MINI_KIND);

          if (bitmap != null) {
            holder.thumbnail.setImageBitmap(bitmap);
          } else {
            holder.thumbnail.setImageResource(R.drawable.banner_default);
          }
        }

        holder.playIcon.setVisibility(View.VISIBLE);
      }

      // Converts milliseconds to whole seconds and formats them as mm:ss. For example, 125000 ms
      // becomes 125 s, shown as "02:05". Minutes above 99 simply print more digits.
      long duration = note.getTimestamp() / DateUtils.SECOND_IN_MILLIS;
      holder.thumbnail.setText(String.format(Locale.CHINA,
          "%02d:%02d", duration / 60, duration % 60));

      return view;
    }
  }

  /**
   * setItems does not notify the list, so callers must call notifyDataSetChanged themselves.
   */
  static class CaptionAdapter extends BaseAdapter {

    private List<VideoCaptionTool.Cue> captions;

    public void setItems(List<VideoCaptionTool.Cue> captions) {
      this.captions = captions;
    }

    @Override
    public int getCount() {
      return ContainerUtil.size(captions);
    }

    @Override
    public Object getItem(int i) {
      return captions.get(i);
    }

    @Override
    public long getItemId(int i) {
      // The row id is the cue's hash code.
      return captions.get(i).hashCode();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
      TextView caption;
      if (view != null) {
        caption = (TextView) view.getTag();
      } else {
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video_caption, viewGroup, false);
        caption = (TextView) view.findViewById(R.id.text);
        view.setTag(caption);
      }

      VideoCaptionTool.Cue cue = captions.get(i);
      // Each row shows the primary and secondary caption text on two lines.
      caption.setText(cue.text + "\n" + cue.textSecondary);
      return view;
    }
  }

  public VideoAdvancedController(WatchRecordVideoActivity activity) {
    this.activity = activity;
    init(activity);
  }

  private void init(Context context) {
    LayoutInflater inflater = LayoutInflater.from(context);
    // The layout is inflated without a parent and wrapped in a focusable PopupWindow. Both size
    // arguments are -1, which is MATCH_PARENT, so the popup fills the window.
    View root = inflater.inflate(R.layout.popup_video_advanced, null);

    popupWindow = new PopupWindow(root, -1, -1, true);

    // Binding must happen before switchMode, because switchMode uses the bound views and colors.
    ButterKnife.bind(this, root);
    popupWindow.setContentView(root);

    // Both adapters must exist before switchMode installs one of them.
    notesAdapter = new NotesAdapter();
    captionAdapter = new CaptionAdapter();

    switchMode(modeCaption);
    contentList.setOnItemClickListener(this::onItemClick);
  }

  private void loadNotes() {
    // A task that is not running is replaced by a fresh one with this controller as listener. A
    // running task is left in place, and the check below then returns without starting a second
    // load.
    if (loadTask == null || !loadTask.isRunning()) {
      loadTask = new LoadNotesTask(activity);
      loadTask.setListener(this::onNotesLoaded);
    }

    if (loadTask.isRunning()) return;

    loadTask.executeOnPool(new Void[0]);
  }

  private void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    // In caption mode, a tap seeks to the cue's start time.
    if (currentMode == modeCaption) {
      VideoCaptionTool.Cue cue = (VideoCaptionTool.Cue) captionAdapter.getItem(position);
      if (seekListener != null) seekListener.onSeek(cue.start);
    } else {
      VideoNote note = (VideoNote) notesAdapter.getItem(position);
      if (note == null || activity == null) return;

      Intent noteIntent = new Intent(activity, AdvancedVideoNotesActivity.class);
      // The note travels as JSON under key_data, with its list position under key_position. The
      // activity is started with request code 3.
      noteIntent.putExtra("key_data", GsonHolder.getGson().toJson(note));
      noteIntent.putExtra("key_position", position);

      CommonUtil.startActivityWithRequestCode(activity, noteIntent, true, 3);
    }
  }

  private void onNotesLoaded(List<VideoNote> notes) {
    notesAdapter.setNotes(notes);
  }

  /**
   * Caption items are copied from the tool only while the caption adapter is still empty. Notes
   * are loaded only while the notes list is still null.
   */
  private void switchMode(int index) {
    if (index == modeCaption) {
      captionList.setTextColor(colorRed);
      videoClip.setTextColor(colorWhite);
      contentList.setAdapter(captionAdapter);

      if (captionAdapter.getCount() == 0 && captions != null) {
        captionAdapter.setItems(captions.getCues());

        if (captionAdapter.getCount() > 0) {
          captionAdapter.notifyDataSetChanged();
        }
      }
    } else {
      captionList.setTextColor(colorWhite);
      videoClip.setTextColor(colorRed);
      contentList.setAdapter(notesAdapter);

      contentList.setAdapter(notesAdapter);
      if (notesAdapter.getNotes() == null) loadNotes();
    }

    // The mode is recorded after the switch, and onItemClick and selectCaption read it to know
    // which adapter is showing.
    currentMode = index;
  }

  private void selectCaption(long time) {
    if (currentMode != modeCaption || captions == null) return;
    // The bounds check also covers a negative index from findCueIndex, and a tool that holds more
    // cues than the adapter currently shows.
    int index = captions.findCueIndex(time);
    if (index >= 0 && index < captionAdapter.getCount()) {
      contentList.setSelection(index);
    }
  }

  @OnClick(R.id.video_clip)
  void onVideoClipClick() {
    switchMode(modeClip);
  }

  @OnClick(R.id.caption_list)
  void onCaptionListClick() {
    switchMode(modeCaption);
  }

  public void addNote(VideoNote note) {
    // Before the first load, the given note is not inserted on its own; a full load is started
    // instead.
    if (notesAdapter.getNotes() == null) {
      loadNotes();
    } else {
      notesAdapter.insertNote(note);
    }
  }

  public void hide() {
    Animation animation = AnimationPresets.slideOutToRight();
    animation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {
        popupWindow.dismiss();
      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });
    foreGround.startAnimation(animation);
  }

  public void removeNote(VideoNote note, int position) {
    if (notesAdapter == null || notesAdapter.getCount() == 0) return;

    // Tries the given position first, then falls back to a full scan. A note matches by equal id
    // or by equal file path, and only the first match is removed.
    if (position >= 0 && position < notesAdapter.getCount()) {
      VideoNote foundNote = (VideoNote) notesAdapter.getItem(position);
      if (note.getId() == foundNote.getId()
          || TextUtils.equals(foundNote.getFilePath(), note.getFilePath())) {
        notesAdapter.removeAt(position);
        return;
      }
    }

    for (int i = 0; i < notesAdapter.getCount(); i++) {
      VideoNote foundNote = (VideoNote) notesAdapter.getItem(i);
      if (note.getId() == foundNote.getId()
          || TextUtils.equals(foundNote.getFilePath(), note.getFilePath())) {
        notesAdapter.removeAt(i);
        return;
      }
    }
  }

  /**
   * An empty cue list leaves the adapter unchanged; a new list is shown at once.
   */
  public void setCaptions(VideoCaptionTool tool) {
    // The tool must be non-null, because its cues are read immediately.
    captions = tool;
    List<VideoCaptionTool.Cue> cues = tool.getCues();

    if (cues.size() > 0) {
      captionAdapter.setItems(cues);
      captionAdapter.notifyDataSetChanged();
    }
  }

  public void setSeekListener(OnSeekListener listener) {
    seekListener = listener;
  }

  public void show(long time) {
    if (popupWindow.isShowing()) return;

    // Reapplying the current mode refreshes the tab colors and starts any pending lazy fill before
    // showing. The caption list then scrolls to the cue at time.
    switchMode(currentMode);
    selectCaption(time);

    // The popup is anchored to the activity's content view at the top-start corner with no offset.
    popupWindow.showAtLocation((View) activity.findViewById(android.R.id.content), Gravity.START | Gravity.TOP, 0, 0);

    foreGround.startAnimation(AnimationPresets.slideInFromRight());
  }

  @OnClick(R.id.stub)
  void onBackgroundClick() {
    hide();
  }
}
