/*
 * Backs a RecyclerView that shows either saved chat media or status items, chosen by which
 * constructor runs. Each constructor fixes variant to 0 or 1 and stores a mode enum of the
 * matching type, and every adapter method switches on variant to pick the layout, holder type and
 * binding logic. The item list passed in is held by reference and shared with applyDiff, which
 * rewrites it in place and then notifies the adapter. Binding loads thumbnails through Glide and
 * wires click listeners whose behaviour depends on the mode.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.torlera.pro.whats.web.app.R;
import com.torlera.pro.whats.web.app.databinding.SavedChatItemLayoutBinding;
import com.torlera.pro.whats.web.app.databinding.StatusItemsLayoutBinding;
import com.torlera.pro.whats.web.app.multispace.downloads.gallery.model.ChatModel;
import com.torlera.pro.whats.web.app.statussaver.model.StatusItems;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class MediaGalleryAdapter extends RecyclerView.Adapter {
    /**
     * 0 when built with a MediaType, 1 when built with a DisplayMode; the casts of items, holders
     * and mode all rely on this pairing.
     */
    public final int variant;
    public final ConstraintLayout container;
    public final Context context;
    /**
     * The caller's list object itself, so outside changes to it show up here and applyDiff's
     * rewrites show up to the caller.
     */
    public final List items;
    /**
     * A MediaType for variant 0 or a DisplayMode for variant 1, typed as Enum so one field serves
     * both.
     */
    public final Enum mode;

    /**
     * Chat media constructor: variant 0 pairs with a MediaType mode and ChatModel items.
     */
    public MediaGalleryAdapter(ConstraintLayout container, Context context, ArrayList items, MediaType mode) {
        variant = 0;
        this.container = container;
        this.context = context;
        this.items = items;
        this.mode = mode;
    }

    // Computes the difference between the current items and the new list, replaces the items
    // and dispatches the batched insert, remove, move and change events to this adapter.
    public void applyDiff(List list) {
        // The differ is given this.items itself, so the diff must be computed before the list is
        // cleared; clearing first would compare an empty list with the new one.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new StatusItemDiffer(this.items, list));
        this.items.clear();
        this.items.addAll(list);
        // Dispatching after the swap means RecyclerView rebinds against the new contents when it
        // handles the batched events.
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public final int getItemCount() {
        // Both variants count the same shared items list.
        switch (this.variant) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        List list = this.items;
        switch (this.variant) {
            case 0: {
                MediaViewHolder mediaViewHolder = (MediaViewHolder) holder;
                ImageButton moreButton = mediaViewHolder.moreButton;
                ImageView thumbnail = mediaViewHolder.thumbnail;
                ImageButton playButton = mediaViewHolder.playButton;
                // Positions outside the list are skipped silently here, unlike variant 1, which
                // logs them.
                if (pos < 0 || pos >= list.size()) {
                    return;
                }
                ChatModel chatModel = (ChatModel) list.get(pos);
                // On API 30 and above the item's URI is loaded, or its path when the URI is null;
                // older releases load from the File instead.
                if (Build.VERSION.SDK_INT >= 30) {
                    Uri uri = chatModel.getUri();
                    View itemView = mediaViewHolder.itemView;
                    if (uri != null) {
                        RequestBuilder<Drawable> request = Glide.with(itemView.getContext()).asDrawable();
                        Uri modelUri = chatModel.getUri();
                        RequestBuilder<Drawable> loadRequest = request.load(modelUri);
                        loadRequest.into(thumbnail);
                    } else {
                        Glide.with(itemView.getContext()).asDrawable().load(chatModel.getPath()).into(thumbnail);
                    }
                } else {
                    Glide.with(mediaViewHolder.itemView.getContext()).asDrawable().load(chatModel.getFile()).into(thumbnail);
                }
                MediaType mediaType = (MediaType) this.mode;
                if (mediaType == MediaType.PHOTOS) {
                    // 8 and 0 are View.GONE and View.VISIBLE. For photos the play button is hidden
                    // yet still given a listener, and the more button is left untouched.
                    playButton.setVisibility(8);
                    playButton.setImageResource(R.drawable.ic_baseline_play_circle_filled_24);
                    playButton.setOnClickListener(new MediaClickListener(this, chatModel, mediaViewHolder, 0));
                } else if (mediaType == MediaType.VIDEOS) {
                    // In video mode only items reporting isVideo show the play button, while the
                    // more button is shown and wired for every item.
                    if (chatModel.isVideo()) {
                        playButton.setVisibility(0);
                        playButton.setImageResource(R.drawable.ic_baseline_play_circle_filled_24);
                        playButton.setOnClickListener(new MediaClickListener(this, chatModel, mediaViewHolder, 1));
                    } else {
                        playButton.setVisibility(8);
                        playButton.setImageResource(R.drawable.ic_baseline_play_circle_filled_24);
                    }
                    moreButton.setVisibility(0);
                    moreButton.setImageResource(R.drawable.ic_baseline_more_vert_24);
                    moreButton.setOnClickListener(new ItemClickListener(this, chatModel, mediaViewHolder, 0));
                }
                // Every row gets a click listener whatever the mode; a MediaType other than PHOTOS
                // or VIDEOS skips both button branches and leaves the buttons as the recycled view
                // had them.
                mediaViewHolder.itemView.setOnClickListener(new MediaClickListener(mediaViewHolder, chatModel));
                return;
            }
            default: {
                StatusViewHolder statusViewHolder = (StatusViewHolder) holder;
                // Out-of-range positions are logged with the list size and skipped.
                if (pos < 0 || pos >= list.size()) {
                    Log.w("StatusSaverRelatedIssues",
                            "onBindViewHolder: Position " + pos + " out of bounds. List size: " + list.size());
                    return;
                }
                StatusItems statusItems = (StatusItems) list.get(pos);
                statusViewHolder.getBindingAdapterPosition();
                statusItems.getTitle();
                // The adapter is read from the holder, which onCreateViewHolder built with this
                // adapter, so it is the same instance.
                MediaGalleryAdapter mediaGalleryAdapter = statusViewHolder.adapter;
                DisplayMode displayMode = (DisplayMode) mediaGalleryAdapter.mode;
                Objects.toString(displayMode);
                StatusItemsLayoutBinding statusItemsLayoutBinding = statusViewHolder.binding;
                View view = statusItemsLayoutBinding.rootView;
                ImageView actionIcon = statusItemsLayoutBinding.actionIcon;
                View optionButton = statusItemsLayoutBinding.optionButton;
                RequestManager requestManager = Glide.with(view.getContext());
                ImageView thumbnail = statusItemsLayoutBinding.thumbnail;
                // Clearing first cancels any Glide load still pending for this recycled ImageView,
                // so an earlier item's image cannot arrive after the new one.
                requestManager.clear(thumbnail);
                Object source;
                // Source order: the URI on API 30 and above when present, otherwise the File when
                // it exists on disk, otherwise the path string. For example, on API 29 with a
                // missing file the path is loaded.
                if (Build.VERSION.SDK_INT >= 30 && statusItems.getUri() != null) {
                    source = statusItems.getUri();
                } else {
                    File file = statusItems.getFile();
                    source = file != null && file.exists() ? statusItems.getFile() : statusItems.getPath();
                }
                // Requests a 400 by 400 target; CENTER_OUTSIDE downsamples so both sides stay at
                // least 400, then CenterCrop trims the excess to give a filled square thumbnail.
                RequestBuilder<Drawable> sizedRequest = Glide.with(view.getContext()).asDrawable().load(source).override(400, 400);
                DownsampleStrategy scaleStrategy = DownsampleStrategy.CENTER_OUTSIDE;
                RequestBuilder<Drawable> croppedRequest = sizedRequest.downsample(scaleStrategy).transform(new CenterCrop());
                croppedRequest.into(thumbnail);
                // Ordinal 0 shows the download icon with no options button; ordinal 1 shows the
                // options button and a play icon only for videos; any other ordinal is reported
                // and binding stops before listeners are set.
                int ordinal = displayMode.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        Logger2.unexpectedBranch();
                        return;
                    } else {
                        optionButton.setVisibility(0);
                        if (statusItems.isVideo()) {
                            actionIcon.setVisibility(0);
                            actionIcon.setImageResource(R.drawable.ic_baseline_play_circle_filled_24);
                        } else {
                            actionIcon.setVisibility(8);
                        }
                    }
                } else {
                    optionButton.setVisibility(8);
                    actionIcon.setVisibility(0);
                    actionIcon.setImageResource(R.drawable.ic_baseline_download_24);
                }
                int bindingAdapterPosition = statusViewHolder.getBindingAdapterPosition();
                statusItems.getTitle();
                Objects.toString(displayMode);
                // Holders are reused, so the row's and options button's click listeners are reset
                // before new ones are attached; otherwise a recycled row could keep the previous
                // item's handlers.
                view.setOnClickListener(null);
                optionButton.setOnClickListener(null);
                view.setClickable(true);
                view.setFocusable(false);
                // A second switch on the same ordinal wires click behaviour to match the icons
                // chosen above.
                int clickOrdinal = displayMode.ordinal();
                if (clickOrdinal != 0) {
                    if (clickOrdinal != 1) {
                        Logger2.unexpectedBranch();
                        return;
                    } else {
                        if (statusItems.isVideo()) {
                            // Videos route through ClickDispatcher with the position captured at
                            // bind time and callback mode 1; other items use StatusClickListener
                            // mode 0, and the options button always uses mode 1.
                            view.setOnClickListener(new ClickDispatcher(bindingAdapterPosition, new Callback(statusViewHolder, mediaGalleryAdapter, 1), 10));
                        } else {
                            view.setOnClickListener(new StatusClickListener(statusViewHolder, 0, mediaGalleryAdapter));
                        }
                        optionButton.setOnClickListener(new StatusClickListener(statusViewHolder, 1, mediaGalleryAdapter));
                        return;
                    }
                }
                // Only ordinal 0 reaches here: it adds a touch listener and a ClickDispatcher with
                // callback mode 0 for the bound position.
                view.setOnTouchListener(new StatusTouchListener());
                view.setOnClickListener(new ClickDispatcher(bindingAdapterPosition, new Callback(statusViewHolder, mediaGalleryAdapter, 0), 9));
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.variant) {
            case 0: {
                // attachToRoot is false because RecyclerView attaches item views itself.
                LayoutInflater from = LayoutInflater.from(parent.getContext());
                View inflate = from.inflate(R.layout.saved_chat_item_layout, parent, false);
                SavedChatItemLayoutBinding bind = SavedChatItemLayoutBinding.bind(inflate);
                // The holder is built from the binding's root, and its three views are copied into
                // holder fields that onBindViewHolder reads.
                MediaViewHolder mediaViewHolder = new MediaViewHolder(bind.rootView);
                mediaViewHolder.thumbnail = bind.thumbnail;
                mediaViewHolder.playButton = bind.playButton;
                mediaViewHolder.moreButton = bind.moreButton;
                return mediaViewHolder;
            }
            default: {
                LayoutInflater from = LayoutInflater.from(parent.getContext());
                View inflate = from.inflate(R.layout.status_items_layout, parent, false);
                StatusItemsLayoutBinding bind = StatusItemsLayoutBinding.bind(inflate);
                // The status holder keeps this adapter and the binding, from which binding later
                // reads the mode and the views.
                return new StatusViewHolder(this, bind);
            }
        }
    }

    /**
     * Status constructor: variant 1 selects the DisplayMode-based layout and binding, with
     * StatusItems as items.
     */
    public MediaGalleryAdapter(ConstraintLayout container, Context context, ArrayList items, DisplayMode mode) {
        variant = 1;
        this.container = container;
        this.context = context;
        this.items = items;
        this.mode = mode;
    }
}
