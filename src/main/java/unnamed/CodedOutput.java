package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioAttributes;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.media.AudioAttributesImpl;
import androidx.media.AudioAttributesImplApi21;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.karumi.dexter.R;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.NEWBusinessCardMainActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.List;

/**
 * One class serves many roles: the constructor's type chooses what value holds, and each interface
 * method casts value to the one type it expects. Calling a method that doesn't match the object
 * held throws ClassCastException.
 */
public class CodedOutput implements FeedbackListener, MenuPresenterCallback, ResponseListener, TemplateLoadListener, ItemClickListener, DialogClickListener, TabSelectListener, ActivityResultHandler, MediaPickListener, ByteReader, InstanceFactory, ValueSupplier, ItemEditListener, ErrorListener, ValueChangeListener, WindowInsetsListener, ResultCallback, LoaderFactory, ActionListener {
    public static CodedOutput instance;
    public static Context appContext;
    public final int type;
    public Object value;

    /**
     * Only types 9, 16, 20 and 22 create a value here. Every other type leaves value null until a
     * caller assigns it.
     */
    public CodedOutput(final int type) {
        this.type = type;
        switch (type) {
            case 9:
                this.value = new AudioAttributes.Builder();
                break;
            case 16:
                this.value = new HuffmanNode();
                break;
            case 20:
                this.value = new ErrorCallback(16);
                break;
            case 22:
                this.value = new ArrayDeque<>();
                break;
            default:
                break;
        }
    }

    /**
     * The layout argument is not stored. Only the image view is kept, as type 17.
     */
    public CodedOutput(final RelativeLayout relativeLayout, final AppCompatImageView appCompatImageView) {
        this.type = 17;
        this.value = appCompatImageView;
    }

    public CodedOutput(final Object o, final int type) {
        this.type = type;
        this.value = o;
    }

    public CodedOutput(final TextView textView) {
        this.type = 23;
        Preconditions.checkNotNull(textView, "textView cannot be null");
        this.value = new TextViewHelper(textView);
    }

    /**
     * Lazily creates one shared holder. appContext must be set before getRequestQueue runs,
     * because the queue is built from it.
     */
    public static synchronized CodedOutput getInstance(final Context context) {
        if (CodedOutput.instance == null) {
            final CodedOutput holder = new CodedOutput(0);
            CodedOutput.appContext = context;
            holder.value = holder.getRequestQueue();
            CodedOutput.instance = holder;
        }
        return CodedOutput.instance;
    }

    /**
     * Total encoded size of a value of the given content length. For example, length 200 gives 200
     * + 2 + 1 = 203 bytes with a tag, or 202 without one.
     */
    public static int sizeOfTaggedInt(final int length, final boolean hasTag) {
        return length + sizeOfUInt32(length) + (hasTag ? 1 : 0);
    }

    // Number of bytes needed to encode a length: short form below 128, otherwise one prefix byte plus the value bytes.
    public static int sizeOfUInt32(int n) {
        // Negative input also takes this branch and counts as one byte, which matches writeVarint
        // writing one byte for it.
        if (n < 128) {
            return 1;
        }
        // For example, 300 needs two value bytes, so the result is 3. This matches writeVarint's
        // output of 0x82 0x01 0x2C.
        int n2 = 2;
        while (true) {
            n >>>= 8;
            if (n == 0) {
                return n2;
            }
            ++n2;
        }
    }

    // Number of bytes needed to encode a tag number: inline below 31, otherwise a prefix byte plus 7-bit groups.
    public static int sizeOfVarint7(int n) {
        // Must agree with writeTagged. For example, 31 gives 2 bytes and 200 gives 3 bytes.
        if (n < 31) {
            return 1;
        }
        int n2 = 2;
        while (true) {
            n >>>= 7;
            if (n == 0) {
                return n2;
            }
            ++n2;
        }
    }

    private final void noop() {
    }

    @Override
    public void sendFeedback(final String message) {
        final String tag = SettingFragment.TAG;
        final SettingFragment settingFragment = (SettingFragment) value;
        if (AppUtils.isActivityAlive(settingFragment.baseActivity) && settingFragment.isAdded()) {
            AppUtils.sendFeedbackEmail(settingFragment.baseActivity, "FeedBack (" + settingFragment.getString(R.string.app_name) + ")", message);
        }
    }

    @Override
    public void onTemplateLoaded(final DesignItem template) {
        final SampleImageListFragment sampleImageListFragment = (SampleImageListFragment) value;
        // The flag is set before the handler is checked. The delayed task is therefore posted at
        // most once, and never again if the handler or task was null at that moment.
        if (!sampleImageListFragment.isTaskPosted) {
            sampleImageListFragment.isTaskPosted = true;
            final Handler handler = sampleImageListFragment.handler;
            if (handler != null) {
                final DelayedTask delayedTask = sampleImageListFragment.delayedTask;
                if (delayedTask != null) {
                    handler.postDelayed(delayedTask, 500L);
                }
            }
        }
    }

    @Override
    public void onStarted() {

    }

    @Override
    public Object apply() {
        return (androidx.activity.result.a) this.value;
    }

    @Override
    public void onSuccess() {
        AddTextBottomSheetFragment addTextBottomSheetFragment = (AddTextBottomSheetFragment)value;
        if (AppUtils.isContextValid(addTextBottomSheetFragment.activity) && addTextBottomSheetFragment.isAdded()) {
            AddTextBottomSheetFragment.handleSuccess(addTextBottomSheetFragment);
        }
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int uccropWhichCombinedButton) {
        // Only the positive button (-1) triggers the action. Other buttons and dismissals do
        // nothing.
        if (uccropWhichCombinedButton == -1) {
            EraserFragment2 eraserFragment2 = (EraserFragment2)value;
            eraserFragment2.actionType = 1;
            eraserFragment2.performAction();
        }
    }

    @Override
    public void onStateChanged(final int state) {
    }

    @Override
    public void onTabSelected(final int position, final TabItem tabItem) {
        final BackgroundMenuFragment backgroundMenuFragment = (BackgroundMenuFragment)value;
        // The listener is asked to close first. A scroll happens only for a real position, never
        // for -1.
        if (backgroundMenuFragment.listener != null) {
            backgroundMenuFragment.listener.onCloseRequested();
        }
        if (backgroundMenuFragment.tabRecyclerView != null && position != -1) {
            backgroundMenuFragment.tabRecyclerView.smoothScrollToPosition(position);
        }
        if (tabItem.getFragment() != null) {
            backgroundMenuFragment.showFragment(tabItem.getFragment());
        }
        // Tab id 2 is the only tab that changes the title.
        if (tabItem.getId() == 2 && backgroundMenuFragment.listener != null) {
            backgroundMenuFragment.listener.onTitleChanged("bg_photos");
        }
    }

    @Override
    public void onActivityResult(final Object o) {
        final ActivityResultData result = (ActivityResultData) o;
        final androidx.fragment.app.r manager = (androidx.fragment.app.r) value;
        // The front entry is removed whether or not its fragment is still found. A result for a
        // missing fragment is dropped rather than retried.
        final LaunchedFragmentInfo info = (LaunchedFragmentInfo) manager.D.pollFirst();
        if (info != null) {
            final String who = info.who;
            final Fragment fragment = manager.c.c(who);
            if (fragment != null) {
                final int resultCode = result.resultCode;
                fragment.onActivityResult(info.requestCode, resultCode, result.data);
            }
        }
    }

    @Override
    public void onMediaPicked(final List list) {
        final int size;
        // A failing size() call, for example on a null list, is logged and the pick is ignored.
        try {
            list.size();
            size = list.size();
        } catch (final Throwable t) {
            t.printStackTrace();
            return;
        }
        final PhotoPickFragment photoPickFragment = (PhotoPickFragment) value;
        try {
            // An empty pick shows an error. Otherwise only the first item is used, and it is
            // handed to the UI thread.
            if (size == 0) {
                photoPickFragment.showMessage(photoPickFragment.getString(com.infographicmaker.R.string.err_failed_to_pick_img));
                return;
            }
            final MediaItem2 mediaItem = (MediaItem2) list.get(0);
            if (AppUtils.isContextValid(photoPickFragment.activity) && photoPickFragment.isAdded()) {
                photoPickFragment.activity.runOnUiThread(new DispatchRunnable(6, this, mediaItem));
            }
        } catch (final Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public int getUInt16() throws IOException {
        // Big-endian: the first byte read becomes the high byte. For example, 0x12 0x34 gives
        // 0x1234. Java evaluates the left operand first, so the order is fixed.
        return this.getUInt8() << 8 | this.getUInt8();
    }

    @Override
    public short getUInt8() throws IOException {
        final InputStream inputStream = (InputStream)value;
        final int read = inputStream.read();
        // Returns 0..255. End of stream throws instead of returning -1.
        if (read != -1) {
            return (short)read;
        }
        throw new EndOfStreamException();
    }

    public RequestQueue getRequestQueue() {
        // Creates the queue on first use from the application context.
        if (((RequestQueue)value) == null) {
            value = Volley.newRequestQueue(CodedOutput.appContext.getApplicationContext());
        }
        return (RequestQueue)value;
    }

    @Override
    public Object create() {
        final MultiHolder holder = (MultiHolder) value;
        return new DataPayloadPair((DataItem) holder.data, (PayloadItem) holder.payload);
    }

    @Override
    public void onDismissed() {
        final String tag = SettingFragment.TAG;
    }

    @Override
    public void onEditItem(final ItemData editingItem, final int editingPosition) {
        final AddItemBottomSheet addItemBottomSheet = (AddItemBottomSheet)value;
        addItemBottomSheet.editingPosition = editingPosition;
        addItemBottomSheet.editingItem = editingItem;
        PictogramConfig.getInstance().getClass();
        PictogramConfig.open(addItemBottomSheet);
    }

    @Override
    public void onRangeChanged(final int start, final int end) {
    }

    @Override
    public void onError(final int code, final String message) {
        // new Handler() binds to the calling thread's looper, so this must run on a thread that
        // has one.
        new Handler().post(new DelayedAction(this, code, 0));
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void onValueChanged(final int number) {
        final ColorFragment2 colorFragment2 = (ColorFragment2)value;
        if (colorFragment2.listener != null) {
            colorFragment2.listener.onBottomChanged(number);
        }
    }

    @Override
    public void onValueSelected(final int n) {
    }

    @Override
    public WindowInsets onApplyWindowInsets(final View view, final WindowInsets windowInsets) {
        return ((CoordinatorLayout)value).setWindowInsets(windowInsets);
    }

    @Override
    public void onCloseMenu(final MenuPresenter menu, final boolean allMenusAreClosing) {
        // A closing submenu also closes its root menu before the callback is told.
        if (menu instanceof SubMenuBuilder) {
            menu.getRootMenu().close(false);
        }
        final MenuPresenterCallback callback = ((MenuPopupHolder)value).callback;
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    @Override
    public void onItemChecked(final int n, final Boolean b) {
    }

    @Override
    public void onItemClick(final int n, final Object o) {
        if (o == null) {
            return;
        }
        final SampleImageListFragment sampleImageListFragment;
        sampleImageListFragment = (SampleImageListFragment)this.value;
        try {
            if (!(o instanceof DesignItem)) {
                return;
            }
            o.toString();
            sampleImageListFragment.selectedItem = (DesignItem)o;
            // A null isFree, any nonzero isFree, or an ad-free state goes straight to template
            // selection. Only isFree == 0 without ad-free reaches the branches below.
            if (sampleImageListFragment.selectedItem.getIsFree() == null || sampleImageListFragment.selectedItem.getIsFree() != 0 || AppStateManager.getPendingList().isAdFree()) {
                if (AppUtils.isContextValid(sampleImageListFragment.activity) && sampleImageListFragment.isAdded()) {
                    final Activity activity = sampleImageListFragment.activity;
                    if (activity != null && AppUtils.isContextValid(activity) && sampleImageListFragment.isAdded()) {
                        final Activity currentActivity = sampleImageListFragment.activity;
                        if (currentActivity instanceof NEWBusinessCardMainActivity) {
                            ((NEWBusinessCardMainActivity)currentActivity).checkProAndProceed();
                        }
                    }
                }
                return;
            }
            // Exactly one total page opens the separate activity with fragment extra 2. Other
            // counts fall through to template selection.
            if (sampleImageListFragment.selectedItem.getTotalPages() != null && sampleImageListFragment.selectedItem.getTotalPages() == 1) {
                final Intent intent = new Intent(sampleImageListFragment.activity, BaseFragmentActivity.class);
                intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 2);
                sampleImageListFragment.startActivity(intent);
                return;
            }
            if (AppUtils.isContextValid(sampleImageListFragment.activity) && sampleImageListFragment.isAdded() && sampleImageListFragment.activity instanceof NEWBusinessCardMainActivity) {
                ((NEWBusinessCardMainActivity)sampleImageListFragment.activity).checkProAndProceed();
                return;
            }
        }
        catch (final Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onItemClick(final View view, final int n) {
    }

    @Override
    public void onItemClick(final int n, final String s) {
    }

    @Override
    public void onResult(final Object result) {
        final Boolean b = (Boolean)result;
        final FontListFragment fontListFragment;
        fontListFragment = (FontListFragment)value;
        final FontListAdapter2 adapter = fontListFragment.adapter;
        if (adapter != null) {
            // Fades the list in once over 700 ms, then restores the saved position.
            final YoYo.AnimationComposer composer = YoYo.with(Techniques.FadeIn).duration(700L).repeat(0);
            final RecyclerView fontRecycler = adapter.fontRecycler;
            composer.playOn(fontRecycler);
            adapter.notifyDataSetChanged();
            fontRecycler.scrollToPosition(TextStyleDefaults.textGravity);
            // The holder is only found if that row is already laid out. Otherwise the inner scroll
            // is skipped.
            final RecyclerView.ViewHolder holder = fontRecycler.findViewHolderForAdapterPosition(TextStyleDefaults.textGravity);
            if (holder != null && holder instanceof FontListViewHolder) {
                final FontListViewHolder fontListViewHolder = (FontListViewHolder)holder;
                final int fontSize = TextStyleDefaults.fontSize;
                // A fontSize of -1 means no inner scroll.
                if (fontSize != -1) {
                    fontListViewHolder.recyclerView.smoothScrollToPosition(fontSize);
                }
            }
        }
    }

    @Override
    public void onValueScrolled(final int n, final float n2) {
    }

    @Override
    public void onCancelled() {
        final String tag = SettingFragment.TAG;
    }

    @Override
    public boolean onOpenSubMenu(final MenuPresenter menuPresenter) {
        boolean r = false;
        final MenuPopupHolder menuPopupHolder = (MenuPopupHolder)value;
        // The holder's own menu is never forwarded and returns false. Any other presenter must be
        // a SubMenuBuilder, and its item id is recorded before delegating.
        if (menuPresenter != menuPopupHolder.menu) {
            menuPopupHolder.selectedItemId = ((SubMenuBuilder)menuPresenter).getItem().getItemId();
            if (menuPopupHolder.callback != null) {
                r = menuPopupHolder.callback.onOpenSubMenu(menuPresenter);
            }
            return r;
        }
        return r;
    }

    @Override
    public int read(final byte[] b, final int n) throws IOException {
        int total = 0;
        int read = 0;
        // Keeps reading until n bytes arrive or the stream ends. A short count is returned only
        // when the end comes after some bytes.
        for (; total < n; total += read) {
            read = ((InputStream)value).read(b, total, n - total);
            if (read == -1) {
                break;
            }
        }
        // Throws only when nothing at all was read at the end of the stream. A request of n = 0
        // returns 0 without reading.
        if (total == 0 && read == -1) {
            throw new EndOfStreamException();
        }
        return total;
    }

    public void addRequest(final Request request) {
        getRequestQueue().add(request);
    }

    @Override
    public long skip(final long n) throws IOException {
        // A negative count skips nothing.
        if (n < 0L) {
            return 0L;
        }
        long remaining = n;
        while (remaining > 0L) {
            final InputStream inputStream = (InputStream) value;
            final long skipped = inputStream.skip(remaining);
            if (skipped > 0L) {
                remaining -= skipped;
                continue;
            }
            // skip() made no progress; read a single byte to detect the end of the stream
            if (inputStream.read() == -1) {
                break;
            }
            remaining -= 1L;
        }
        // Less than n only when the stream ended first.
        return n - remaining;
    }

    @Override
    public ModelLoader build(final AppStateManager appStateManager) {
        return new ObserverImpl((ErrorCallback)value, 1);
    }

    @Override
    public void onConfirmed() {
        final String tag = SettingFragment.TAG;
    }

    public AudioAttributesImpl toAudioAttributes() {
        return new AudioAttributesImplApi21(((AudioAttributes.Builder)value).build());
    }

    // Writes a tag: numbers below 31 fit into the first byte, larger ones follow in base-128 groups.
    public void writeTagged(final int b, int n) throws IOException {
        // Below 31 the number is merged into the first byte. Otherwise the first byte carries b |
        // 0x1F, and the number follows in 7-bit groups. Every group except the last has 0x80 set.
        if (n < 31) {
            this.writeByte(b | n);
            return;
        }
        // One prefix byte plus up to five groups covers any 32-bit number. For example, 200 gives
        // b|0x1F, 0x81, 0x48.
        final byte[] array = new byte[6];
        int n2 = 5;
        array[5] = (byte)(n & 0x7F);
        while (n > 127) {
            n >>>= 7;
            array[--n2] = (byte)((n & 0x7F) | 0x80);
        }
        array[--n2] = (byte)(b | 0x1F);
        this.writeBytes(array, n2, 6 - n2);
    }

    public void writeAll(final Asn1Encodable2[] array) throws IOException {
        for (int length = array.length, i = 0; i < length; ++i) {
            array[i].toPrimitive().encode(this, true);
        }
    }

    @Override
    public void showError(final String s) {
        final AddTextBottomSheetFragment addTextBottomSheetFragment = (AddTextBottomSheetFragment)value;
        addTextBottomSheetFragment.hideDefaultProgressBar();
        final String message = addTextBottomSheetFragment.getString(com.infographicmaker.R.string.err_please_try_again);
        try {
            if (AppUtils.isContextValid(addTextBottomSheetFragment.activity) && addTextBottomSheetFragment.isAdded() && addTextBottomSheetFragment.getUserVisibleHint()) {
                AppUtils.showSnackbar(addTextBottomSheetFragment.activity, addTextBottomSheetFragment.binding.rootLayout, message);
            }
        } catch (final Throwable t) {
            t.printStackTrace();
        }
    }

    public void writeByte(final int n) throws IOException {
        ((OutputStream)value).write(n);
    }

    public void writeBytes(final byte[] array, final int n, final int n2) throws IOException {
        ((OutputStream)value).write(array, n, n2);
    }

    public void writeLengthDelimited(final byte[] array, final int n, final boolean b) throws IOException {
        // The tag byte is written only when b is true. The length and content are always written.
        this.writeTag(n, b);
        this.writeVarint(array.length);
        this.writeBytes(array, 0, array.length);
    }

    public void writeGroup(final boolean b, final int n, final Asn1Encodable2[] array) throws IOException {
        this.writeTag(n, b);
        // 0x80 is the indefinite-length form. The two zero bytes written after the elements are
        // its end-of-contents marker.
        this.writeByte(128);
        this.writeAll(array);
        this.writeByte(0);
        this.writeByte(0);
    }

    public void writeTag(final int n, final boolean b) throws IOException {
        if (b) {
            this.writeByte(n);
        }
    }

    // Writes a length: values below 128 as one byte, otherwise a count byte (0x80 | count) followed by the big-endian bytes.
    public void writeVarint(int n) throws IOException {
        // Fills the array from the end, low byte first. A count byte (0x80 | byte count) goes in
        // front. For example, 300 gives 0x82 0x01 0x2C.
        if (n >= 128) {
            int end = 5;
            final byte[] array = new byte[5];
            while (true) {
                final int pos = end - 1;
                array[pos] = (byte)n;
                n >>>= 8;
                if (n == 0) {
                    end -= 2;
                    array[end] = (byte)(5 - pos | 0x80);
                    // pos indexes the most significant value byte, and end indexes the count byte
                    // just before it.
                    this.writeBytes(array, end, 6 - pos);
                    return;
                }
                end = pos;
            }
        }
        this.writeByte(n);
    }

    public void writeMessage(final Asn1Primitive2 asn1Primitive2) throws IOException {
        asn1Primitive2.encode(this, true);
    }

    public void writeMessages(final Asn1Primitive2[] array) throws IOException {
        for (int length = array.length, i = 0; i < length; ++i) {
            array[i].encode(this, true);
        }
    }

    public EncodingWriter newWriter() {
        return new EncodingWriter((OutputStream)value, 2);
    }

    public EncodingStreamWriter newStreamWriter() {
        return new EncodingStreamWriter((OutputStream)value, 2);
    }

    // Adds a code of the given bit length to the tree, most significant bit first.
    public void insertCode(final int length, final int code, final int symbol) throws IOException {
        // Requires type 16, where value is the tree root. Walks the code most significant bit
        // first, so length 3 and code 0b101 go one, zero, one.
        HuffmanNode node = (HuffmanNode)value;
        for (int j = 0; j < length; ++j) {
            final int last = length - 1;
            final boolean b = (code >> last - j & 0x1) == 0x1;
            HuffmanNode next = b ? node.oneChild : node.zeroChild;
            if (next == null) {
                next = new HuffmanNode();
                if (j == last) {
                    next.value = symbol;
                    next.isLeaf = true;
                }
                // When the code is 0, every node created along its path is marked onZeroPath.
                if (code == 0) {
                    next.onZeroPath = true;
                }
                if (!b) {
                    node.zeroChild = next;
                }
                else {
                    node.oneChild = next;
                }
            }
            else if (next.isLeaf) {
                throw new IOException("node is leaf, no other following");
            }
            node = next;
        }
    }

    // Adds a 12-bit code to the tree and places the given node at its end.
    public void insertNode(final int n, final HuffmanNode leaf) throws IOException {
        // Uses a fixed 12-bit path. The given node is attached only if the final slot is empty,
        // and it may be marked onZeroPath when n is 0.
        HuffmanNode node = (HuffmanNode)value;
        for (int i = 0; i < 12; ++i) {
            final boolean b = (n >> 11 - i & 0x1) == 0x1;
            HuffmanNode next = b ? node.oneChild : node.zeroChild;
            if (next == null) {
                if (i == 11) {
                    next = leaf;
                }
                else {
                    next = new HuffmanNode();
                }
                if (n == 0) {
                    next.onZeroPath = true;
                }
                if (!b) {
                    node.zeroChild = next;
                }
                else {
                    node.oneChild = next;
                }
            }
            else if (next.isLeaf) {
                throw new IOException("node is leaf, no other following");
            }
            node = next;
        }
    }
}
