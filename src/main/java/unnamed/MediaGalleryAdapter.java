package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torlera.pro.whats.web.app.R;
import com.torlera.pro.whats.web.app.databinding.SavedChatItemLayoutBinding;
import com.torlera.pro.whats.web.app.databinding.StatusItemsLayoutBinding;
import com.torlera.pro.whats.web.app.multispace.downloads.gallery.model.ChatModel;
import com.torlera.pro.whats.web.app.statussaver.model.StatusItems;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * One adapter with two layouts, picked by the constructor. Variant 0 binds ChatModel items with a
 * MediaType mode. Variant 1 binds StatusItems with a DisplayMode mode. The items list is held by
 * reference, so applyDiff rewrites the caller's list in place.
 */
public final class MediaGalleryAdapter extends RecyclerView.Adapter {
    public final int variant;
    public final ConstraintLayout container;
    public final Context context;
    public final List items;
    public final Enum mode;

    /**
     * Variant 0 constructor. The mode is cast to MediaType when binding.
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
        List oldItems;
        StatusItemDiffer statusItemDiffer = new StatusItemDiffer(oldItems = this.items, list);
        int oldSize = oldItems.size();
        int newSize = list.size();
        ArrayList diagonals = new ArrayList<>();
        ArrayList ranges = new ArrayList<>();
        DiffRange fullRange = new DiffRange();
        fullRange.oldListStart = 0;
        fullRange.oldListEnd = oldSize;
        fullRange.newListStart = 0;
        fullRange.newListEnd = newSize;
        ranges.add(fullRange);
        // Leaves room for every diagonal k from -(old+new)/2 to +(old+new)/2 around center. With 3
        // old and 4 new items: (3+4+1)/2*2+1 = 9 slots, center 4.
        int arraySize = (oldSize + newSize + 1) / 2 * 2 + 1;
        int[] forward = new int[arraySize];
        int center = arraySize / 2;
        int[] backward = new int[arraySize];
        ArrayList recycledRanges = new ArrayList<>();
        // Ranges are handled as a stack. Each snake found splits its range into the part before it
        // and the part after it, until no range has items on both sides.
        while (!ranges.isEmpty()) {
            DiffRange range = (DiffRange) ranges.remove(ranges.size() - 1);
            DiffSnake snake;
            findSnake: {
                // A range that is empty on either side holds only insertions or only removals. It
                // needs no snake and goes to the reuse pool.
                if (range.oldSize() >= 1 && range.newSize() >= 1) {
                    int rangeOldSize = range.oldSize();
                    // The forward and backward searches each cover half the edit distance, so they
                    // must meet within this many steps. For a range of 3 old and 4 new items:
                    // (4+3+1)/2 = 4.
                    int maxSteps = (range.newSize() + rangeOldSize + 1) / 2;
                    int oldStart = range.oldListStart;
                    // Seeding slot k=1 lets step 0 on diagonal 0 start at the range start going
                    // forward and at the range end going backward.
                    int firstIndex = 1 + center;
                    forward[firstIndex] = oldStart;
                    backward[firstIndex] = range.oldListEnd;
                    for (int step = 0; step < maxSteps; step++) {
                        // forward pass: walks the diagonals from the start of the range
                        int checkOverlap;
                        // With an odd size difference the two paths can only meet during the
                        // forward pass. The backward pass checks the even case.
                        if (Math.abs(range.oldSize() - range.newSize()) % 2 == 1) {
                            checkOverlap = 1;
                        } else {
                            checkOverlap = 0;
                        }
                        int delta = range.oldSize() - range.newSize();
                        int minK = -step;
                        int k = minK;
                        while (true) {
                            if (k > step) {
                                snake = null;
                                break;
                            }
                            int startX;
                            int x;
                            // Steps right from diagonal k-1 (a removal) when that reaches further,
                            // else steps down from k+1 (an insertion). The edge diagonals have
                            // only one neighbour to step from.
                            if (k != minK && (k == step || forward[k + 1 + center] <= forward[k - 1 + center])) {
                                startX = forward[k - 1 + center];
                                x = startX + 1;
                            } else {
                                startX = forward[k + 1 + center];
                                x = startX;
                            }
                            int newStart = range.newListStart;
                            // On diagonal k, the offset into the new list is the offset into the
                            // old list minus k.
                            int y = x - range.oldListStart + newStart - k;
                            int startY;
                            // The start point is taken before the single edit step, so the snake
                            // records that step as well as the match.
                            if (step != 0 && x == startX) {
                                startY = y - 1;
                            } else {
                                startY = y;
                            }
                            // Follows matching items along the diagonal as far as they go.
                            for (; x < range.oldListEnd && y < range.newListEnd && statusItemDiffer.areItemsTheSame(x, y); x++, y++) {}
                            forward[k + center] = x;
                            if (checkOverlap != 0) {
                                int backwardK = delta - k;
                                // The forward path on k meets the backward path on diagonal
                                // delta-k once the backward x is not beyond this x. That meeting
                                // snake becomes the split point.
                                if (backwardK >= minK + 1 && backwardK <= step - 1 && backward[backwardK + center] <= x) {
                                    snake = new DiffSnake();
                                    snake.startX = startX;
                                    snake.startY = startY;
                                    snake.endX = x;
                                    snake.endY = y;
                                    snake.reverse = false;
                                    break;
                                }
                            }
                            k += 2;
                        }
                        if (snake != null) {
                            break findSnake;
                        }
                        // backward pass: walks the diagonals from the end of the range
                        int checkBackwardOverlap = (range.oldSize() - range.newSize()) % 2 == 0 ? 1 : 0;
                        int backwardDelta = range.oldSize() - range.newSize();
                        int backK = minK;
                        while (true) {
                            if (backK > step) {
                                snake = null;
                                break;
                            }
                            int startX;
                            int x;
                            if (backK != minK && (backK == step || backward[backK + 1 + center] >= backward[backK - 1 + center])) {
                                startX = backward[backK - 1 + center];
                                x = startX - 1;
                            } else {
                                startX = backward[backK + 1 + center];
                                x = startX;
                            }
                            // Backward diagonals are counted from the range end, so y is found
                            // from the end offsets.
                            int y = range.newListEnd - (range.oldListEnd - x - backK);
                            int startY = step != 0 && x == startX ? y + 1 : y;
                            for (; x > range.oldListStart && y > range.newListStart && statusItemDiffer.areItemsTheSame(x - 1, y - 1); x--, y--) {}
                            backward[backK + center] = x;
                            if (checkBackwardOverlap != 0) {
                                int forwardK = backwardDelta - backK;
                                // The paths meet once the forward x on the matching diagonal has
                                // reached this x.
                                if (forwardK >= minK && forwardK <= step && forward[forwardK + center] >= x) {
                                    snake = new DiffSnake();
                                    snake.startX = x;
                                    snake.startY = y;
                                    snake.endX = startX;
                                    snake.endY = startY;
                                    snake.reverse = true;
                                    break;
                                }
                            }
                            backK += 2;
                        }
                        if (snake != null) {
                            break findSnake;
                        }
                    }
                }
                snake = null;
            }
            if (snake != null) {
                // A snake with no matching run adds no diagonal but still splits the range.
                if (snake.diagonalSize() > 0) {
                    int endY = snake.endY;
                    int startY = snake.startY;
                    int yDiff = endY - startY;
                    int endX = snake.endX;
                    int startX = snake.startX;
                    int xDiff = endX - startX;
                    // When the x and y spans differ, the snake holds one edit step besides the
                    // match. A forward snake has that step first, so its start moves past it: down
                    // one for an insertion, right one for a removal. A reverse snake has the step
                    // last, so its start stays.
                    diagonals.add(yDiff != xDiff
                            ? snake.reverse ? new DiffDiagonal(startX, startY, snake.diagonalSize())
                            : yDiff > xDiff ? new DiffDiagonal(startX, ++startY, snake.diagonalSize()) : new DiffDiagonal(++startX, startY, snake.diagonalSize()) : new DiffDiagonal(startX, startY, xDiff));
                }
                DiffRange leftRange;
                // Finished ranges are reused to avoid an allocation on every split.
                if (recycledRanges.isEmpty()) {
                    leftRange = new DiffRange();
                } else {
                    leftRange = (DiffRange) recycledRanges.remove(recycledRanges.size() - 1);
                }
                leftRange.oldListStart = range.oldListStart;
                leftRange.newListStart = range.newListStart;
                // The left range ends where the snake starts. The range object itself is then
                // reused for the part after the snake.
                leftRange.oldListEnd = snake.startX;
                leftRange.newListEnd = snake.startY;
                ranges.add(leftRange);
                range.oldListEnd = range.oldListEnd;
                range.newListEnd = range.newListEnd;
                range.oldListStart = snake.endX;
                range.newListStart = snake.endY;
                ranges.add(range);
            } else {
                recycledRanges.add(range);
            }
        }
        // Ranges are split in stack order, not list order, so the diagonals must be sorted before
        // dispatch walks them.
        Collections.sort(diagonals, DiagonalComparator.INSTANCE);
        // the diff result fills the forward array with the statuses of the old items
        DiffResult diffResult = new DiffResult(statusItemDiffer, diagonals, forward, backward);
        // The list is replaced only now because the differ was handed this same list object as its
        // old list.
        oldItems.clear();
        oldItems.addAll(list);
        DispatchHolder dispatchHolder = new DispatchHolder(3, this);
        int currentListSize = diffResult.oldListSize;
        BatchingUpdateCallback batchingCallback = new BatchingUpdateCallback(dispatchHolder);
        ArrayDeque postponedUpdates = new ArrayDeque<>();
        // Dispatch walks both lists from the end backward, so events not yet sent cannot shift the
        // position of an earlier event. currentListSize tracks the adapter's size after the events
        // sent so far.
        int posY = diffResult.newListSize;
        int diagonalIndex = diagonals.size() - 1;
        int posX = currentListSize;
        while (diagonalIndex >= 0) {
            DiffDiagonal diagonal = (DiffDiagonal) diagonals.get(diagonalIndex);
            int diagonalX = diagonal.x;
            int diagonalY = diagonal.y;
            int diagonalSize = diagonal.size;
            int endX = diagonalX + diagonalSize;
            int endY = diagonalY + diagonalSize;
            // Old items after this diagonal are either removals or the sources of moves.
            while (posX > endX) {
                posX--;
                int status = forward[posX];
                // Bits 4 and 8 mark a moved item, and the value above the low four bits is passed
                // as its position in the other list. Bit 4 also sends a change event.
                if ((status & 0xc) != 0) {
                    PendingMove pendingMove = DiffResult.findPostponedUpdate(postponedUpdates, status >> 4, false);
                    if (pendingMove != null) {
                        // Postponed positions are stored counted from the list end, so later size
                        // changes do not shift them. With currentListSize 10 and a stored 2, the
                        // item now sits at 7.
                        int movedPosition = currentListSize - pendingMove.currentPos - 1;
                        batchingCallback.onMoved(posX, movedPosition);
                        if ((status & 4) != 0) {
                            batchingCallback.onChanged(movedPosition, 1);
                        }
                    } else {
                        // The partner in the new list has not been reached yet, so the move is
                        // kept for later.
                        postponedUpdates.add(new PendingMove(posX, currentListSize - posX - 1, true));
                    }
                } else {
                    // removal, merged into the pending remove event where possible
                    int lastPosition;
                    // Going backward, a removal at posX joins a pending removal that starts at
                    // posX or posX+1. A pending removal of 1 item at 5, followed by one at 4,
                    // becomes a removal of 2 items at 4.
                    if (batchingCallback.lastEventType == 2 && (lastPosition = batchingCallback.lastEventPosition) >= posX && lastPosition <= posX + 1) {
                        batchingCallback.lastEventCount++;
                        batchingCallback.lastEventPosition = posX;
                    } else {
                        batchingCallback.dispatchLastEvent();
                        batchingCallback.lastEventPosition = posX;
                        batchingCallback.lastEventCount = 1;
                        batchingCallback.lastEventType = 2;
                    }
                    currentListSize--;
                }
            }
            // New items after this diagonal are either insertions or the targets of moves.
            while (posY > endY) {
                posY--;
                int status = ((int[]) diffResult.newItemStatuses)[posY];
                if ((status & 0xc) != 0) {
                    PendingMove pendingMove = DiffResult.findPostponedUpdate(postponedUpdates, status >> 4, true);
                    if (pendingMove == null) {
                        // Stored relative to the list end, as for postponed removals.
                        postponedUpdates.add(new PendingMove(posY, currentListSize - posX, false));
                        continue;
                    }
                    batchingCallback.onMoved(currentListSize - pendingMove.currentPos - 1, posX);
                    if ((status & 4) != 0) {
                        batchingCallback.onChanged(posX, 1);
                    }
                    continue;
                }
                // insertion, merged into the pending insert event where possible
                mergeInsert: {
                    if (batchingCallback.lastEventType == 1) {
                        int lastPosition = batchingCallback.lastEventPosition;
                        // An insertion at posX joins a pending insertion if posX falls within
                        // [start, start+count]. A pending insertion of 2 items at 3, followed by
                        // one at 5, becomes 3 items at 3.
                        if (posX >= lastPosition) {
                            int lastCount = batchingCallback.lastEventCount;
                            if (posX <= lastPosition + lastCount) {
                                lastCount++;
                                batchingCallback.lastEventCount = lastCount;
                                batchingCallback.lastEventPosition = Math.min(posX, lastPosition);
                                break mergeInsert;
                            }
                        }
                    }
                    batchingCallback.dispatchLastEvent();
                    batchingCallback.lastEventPosition = posX;
                    batchingCallback.lastEventCount = 1;
                    batchingCallback.lastEventType = 1;
                }
                currentListSize++;
            }
            int oldPosition = diagonalX;
            // Items on a diagonal keep their position. Low bits equal to 2 mark content that
            // changed in place.
            for (int offset = 0; offset < diagonalSize; offset++) {
                if ((forward[oldPosition] & 0xf) == 2) {
                    batchingCallback.onChanged(oldPosition, 1);
                }
                oldPosition++;
            }
            diagonalIndex--;
            // The gap before the next diagonal ends where this diagonal starts.
            posX = diagonalX;
            posY = diagonalY;
        }
        // The last batched event is held back until here. Without this call it would never reach
        // the adapter.
        batchingCallback.dispatchLastEvent();
    }

    @Override
    public final int getItemCount() {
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
                // An out-of-range position binds nothing, so the holder keeps its old content.
                if (pos < 0 || pos >= list.size()) {
                    return;
                }
                ChatModel chatModel = (ChatModel) list.get(pos);
                // On API 30 and up the content Uri is used when present, else the path. Below 30
                // the File is loaded.
                if (Build.VERSION.SDK_INT >= 30) {
                    Uri uri = chatModel.getUri();
                    View itemView = mediaViewHolder.itemView;
                    if (uri != null) {
                        ImageRequestBuilder request = Glide.with(itemView.getContext()).newRequest();
                        Uri modelUri = chatModel.getUri();
                        ImageRequestBuilder loadRequest = request.load(modelUri);
                        (modelUri != null && "android.resource".equals(modelUri.getScheme()) ? request.applyResourceOptions(loadRequest) : loadRequest).into(thumbnail);
                    } else {
                        Glide.with(itemView.getContext()).newRequest().load(chatModel.getPath()).into(thumbnail);
                    }
                } else {
                    Glide.with(mediaViewHolder.itemView.getContext()).newRequest().load(chatModel.getFile()).into(thumbnail);
                }
                MediaType mediaType = (MediaType) this.mode;
                // PHOTOS hides the play button. The more button is set up only in VIDEOS mode.
                if (mediaType == MediaType.PHOTOS) {
                    playButton.setVisibility(8);
                    playButton.setImageResource(R.drawable.ic_baseline_play_circle_filled_24);
                    playButton.setOnClickListener(new MediaClickListener(this, chatModel, mediaViewHolder, 0));
                } else if (mediaType == MediaType.VIDEOS) {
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
                mediaViewHolder.itemView.setOnClickListener(new MediaClickListener(mediaViewHolder, chatModel));
                return;
            }
            default: {
                StatusViewHolder statusViewHolder = (StatusViewHolder) holder;
                if (pos < 0 || pos >= list.size()) {
                    Log.w("StatusSaverRelatedIssues",
                            "onBindViewHolder: Position " + pos + " out of bounds. List size: " + list.size());
                    return;
                }
                StatusItems statusItems = (StatusItems) list.get(pos);
                statusViewHolder.getBindingAdapterPosition();
                statusItems.getTitle();
                MediaGalleryAdapter mediaGalleryAdapter = statusViewHolder.adapter;
                DisplayMode displayMode = (DisplayMode) mediaGalleryAdapter.mode;
                Objects.toString(displayMode);
                StatusItemsLayoutBinding statusItemsLayoutBinding = statusViewHolder.binding;
                View view = statusItemsLayoutBinding.rootView;
                ImageView actionIcon = statusItemsLayoutBinding.actionIcon;
                View optionButton = statusItemsLayoutBinding.optionButton;
                ImageRequestManager requestManager = Glide.with(view.getContext());
                ImageView thumbnail = statusItemsLayoutBinding.thumbnail;
                // Cancels any load still aimed at this recycled thumbnail before the new load
                // starts.
                requestManager.clear(new ClearViewTarget(thumbnail));
                Object source;
                // Source order: the content Uri on API 30 and up, else the File if it exists, else
                // the path string.
                if (Build.VERSION.SDK_INT >= 30 && statusItems.getUri() != null) {
                    source = statusItems.getUri();
                } else {
                    File file = statusItems.getFile();
                    source = file != null && file.exists() ? statusItems.getFile() : statusItems.getPath();
                }
                // The image is decoded at 400 by 400 and center-cropped.
                RequestOptionsBase sizedRequest = (ImageRequestBuilder) Glide.with(view.getContext()).newRequest().load(source).override(400, 400);
                ScaleStrategy scaleStrategy = ScaleStrategy.CENTER_OUTSIDE;
                RequestOptionsBase croppedRequest = (ImageRequestBuilder) sizedRequest.transform(new CenterCropTransformation());
                ((ImageRequestBuilder) croppedRequest.set(JumpUtils.TIME_KEY, Boolean.TRUE)).into(thumbnail);
                // Ordinal 0 shows the download icon and hides the options button. Ordinal 1 shows
                // the options button, plus a play icon for videos. Any other ordinal logs and
                // stops binding.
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
                // The position captured here is the one handed to the click dispatchers.
                int bindingAdapterPosition = statusViewHolder.getBindingAdapterPosition();
                statusItems.getTitle();
                Objects.toString(displayMode);
                // Listeners are reset first because holders are reused for other positions.
                view.setOnClickListener(null);
                optionButton.setOnClickListener(null);
                view.setClickable(true);
                view.setFocusable(false);
                int clickOrdinal = displayMode.ordinal();
                if (clickOrdinal != 0) {
                    if (clickOrdinal != 1) {
                        Logger2.unexpectedBranch();
                        return;
                    } else {
                        if (statusItems.isVideo()) {
                            view.setOnClickListener(new ClickDispatcher(bindingAdapterPosition, new Callback(statusViewHolder, mediaGalleryAdapter, 1), 10));
                        } else {
                            view.setOnClickListener(new StatusClickListener(statusViewHolder, 0, mediaGalleryAdapter));
                        }
                        optionButton.setOnClickListener(new StatusClickListener(statusViewHolder, 1, mediaGalleryAdapter));
                        return;
                    }
                }
                view.setOnTouchListener(new StatusTouchListener());
                view.setOnClickListener(new ClickDispatcher(bindingAdapterPosition, new Callback(statusViewHolder, mediaGalleryAdapter, 0), 9));
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout follows the variant, matching the holder type that onBindViewHolder casts to.
        switch (this.variant) {
            case 0: {
                LayoutInflater from = LayoutInflater.from(parent.getContext());
                View inflate = from.inflate(R.layout.saved_chat_item_layout, parent, false);
                SavedChatItemLayoutBinding bind = SavedChatItemLayoutBinding.bind(inflate);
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
                return new StatusViewHolder(this, bind);
            }
        }
    }

    /**
     * Variant 1 constructor. The mode is cast to DisplayMode when binding.
     */
    public MediaGalleryAdapter(ConstraintLayout container, Context context, ArrayList items, DisplayMode mode) {
        variant = 1;
        this.container = container;
        this.context = context;
        this.items = items;
        this.mode = mode;
    }
}
