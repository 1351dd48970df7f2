/*
 * Shows a course list in a RecyclerView: position 0 is a banner image, position 1 is a header row
 * with will-power, sort, show-style and task buttons, and positions from 2 up are courses, so
 * course index = position - 2. The adapter switches between a list layout and a two-column grid
 * and can reverse the order. It also saves the last clicked course id per category and issue
 * through CommonPrefUtil. A StickyHeaderDecoration uses this adapter to pin the header in grid
 * mode. Because the pinned header is drawn rather than laid out as a child, a gesture detector
 * catches taps over it and hit-tests them against the header's buttons.
 */
package com.cyvofen.liveclass.homepage.norvavik;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.prefs.CommonPrefUtil;
import app.norvavik.CategoryInfo;
import com.cyvofen.liveclass.LiveApplication;
import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.activitys.WillPowerProgressActivity;
import com.cyvofen.liveclass.common.customviews.SquareImageView;
import com.cyvofen.liveclass.common.customviews.StickyHeaderDecoration;
import com.cyvofen.liveclass.models.ModelClass;
import com.cyvofen.liveclass.utils.CommonUtil;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.LogHelper;
import com.cyvofen.liveclass.utils.ResourceUtil;
import com.cyvofen.liveclass.utils.StatisticsUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import banner.BannerViewHolder;

public class NorvaVikAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyHeaderDecoration.StickyHeaderAdapter {

    /**
     * The RecyclerView currently served; attachRecyclerView replaces it, and every layout and
     * touch setup goes through it.
     */
    private RecyclerView recyclerView;
    /**
     * Both managers are built once in setupLayoutManagers and swapped by switchLayoutManager
     * according to gridMode.
     */
    private RecyclerView.LayoutManager linearLayoutManager;
    private RecyclerView.LayoutManager gridLayoutManager;

    /**
     * The StickyHeaderDecoration draws the pinned header and also answers isTouchOnHeader for the
     * tap detector.
     */
    private StickyHeaderDecoration gestureHelper;
    /**
     * One shared header holder: onCreateViewHolder hands back this same instance for the header
     * row, and bindHeaderView reads its sort and style text and drawables.
     */
    private HeaderViewHolder headerHolder;

    /**
     * 当前展示模块的信息
     */
    private CategoryInfo category;
    /**
     * The adapter's own copy of the course list, reversed in place whenever reversed is set.
     */
    private List<ModelClass> classes;

    /**
     * The header view the decoration last bound; it is used for hit-testing pinned taps and to
     * skip re-wiring listeners on the same view.
     */
    private View headerView;    //header视图

    /**
     * 标志当前列表，列表状态
     */
    private boolean reversed = false;   //是否逆序排列
    /**
     * Chooses the layout manager, the course view type (3 grid, 4 list) and whether the header
     * sticks.
     */
    private boolean gridMode;   //是否为网格模式

    /**
     * -1 means no course is marked; it is matched against getClassId in scrollToCurrent and handed
     * to list rows when they bind.
     */
    private int currentClassId = -1;    //当前课程ID
    /**
     * Set by scrollToCurrent, so bindData tries to restore the scroll position at most once;
     * nothing sets it back to false.
     */
    private boolean pendingScroll = false;  //是否已尝试滚动到预设定的偏移位置

    /**
     * 课程条目点击时回传课程ID
     */
    interface PositionListener {
        /**
         * In this adapter the value received is handled by onPositionChange as a course id.
         */
        void onPosition(int position);
    }

    /**
     * A single listener instance, handed to the static setClickListener of both course holder
     * types on every bind.
     */
    private PositionListener positionListener = this::onPositionChange;

    /**
     * 新建StudyPathAdapter
     */
    NorvaVikAdapter(RecyclerView caller) {
        // The field must be set before setupLayoutManagers reads its context. Because it is
        // already set, attachRecyclerView first clears the layout manager and decoration on this
        // same view before installing them.
        recyclerView = caller;
        setupLayoutManagers();  //设置LayoutManager
        setupGestureHelper();   //手势判定
        attachRecyclerView(caller);  //设置recyclerview的body、layout_manager等属性
    }

    /**
     * 创建GestureDetector的{@link GestureDetector.SimpleOnGestureListener}
     * 点击落在header上时，将事件传递给{@link #dispatchHeaderTap}进一步处理
     */
    private void setupTouchListener() {
        //手势监听
        final GestureDetector.SimpleOnGestureListener listener = new GestureDetector.SimpleOnGestureListener() {
            //点击事件
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap dispatches like a single tap, so the second tap of a quick pair
                // still reaches the header buttons.
                final boolean onHeader = gestureHelper.isTouchOnHeader(e);
                if (onHeader) {
                    dispatchHeaderTap(e);
                }
                // Returning true only for header taps means only those events are intercepted;
                // other touches go through to the items.
                return onHeader;
            }

            //点击事件
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                final boolean onHeader = gestureHelper.isTouchOnHeader(e);
                if (onHeader) {
                    dispatchHeaderTap(e);
                }
                return onHeader;
            }
        };
        //创建
        final GestureDetectorCompat d = new GestureDetectorCompat(recyclerView.getContext(), listener);
        //指定监听
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            /**
             * @return 是header上的点击事件返回true，否则返回false
             */
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Every event is fed to the detector. Its result is true only when a callback
                // above returned true, which makes the RecyclerView intercept that event.
                return d.onTouchEvent(e);
            }

            // Intercepted header taps need no more handling, because dispatchHeaderTap has already
            // performed the click.
            @Override
            public void onTouchEvent(RecyclerView view, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }

    /**
     * The decoration must exist before attachRecyclerView adds it. setAdapter links it back to
     * this adapter for the header position, layout, sticky switch and binding.
     */
    private void setupGestureHelper() {
        //粘性Header装饰
        gestureHelper = new StickyHeaderDecoration();
        //NorvaVikAdapter实现了StickyHeaderAdapter接口
        gestureHelper.setAdapter(this);
    }

    /**
     * topOffset comes from bindData as sticky top plus header content height, so the course lands
     * just below the pinned header.
     */
    private void scrollToCurrent(int topOffset) {
        // Set before the search, so a miss also counts as the single attempt.
        pendingScroll = true;   //已尝试滚动到预设定的偏移位置

        int curIndex = -1;  //默认当前课程索引值为-1
        //遍历所有课程，获取上一次学习的课程索引值
        for (int i = 0; i < classes.size(); ++i) {
            final ModelClass model = classes.get(i);    //获取课程
            if (model.getClassId() == currentClassId) {
                curIndex = i;   //更新当前学习课程的索引值
                break;
            }
        }

        //若存在上一次学习课程，滚动到上一次学习课程的位置
        if (curIndex != -1) {
            final RecyclerView.LayoutManager lm = recyclerView.getLayoutManager(); //获取recyclerview的layout_manager
            // With no layout manager yet, the scroll is skipped.
            if (lm == null) {
                return;
            }

            // The cast holds in both modes because GridLayoutManager extends LinearLayoutManager.
            final LinearLayoutManager w = (LinearLayoutManager) lm;    //获取线性布局
            // The offset of 2 skips the banner and header rows. Example: a course at index 3
            // scrolls to adapter position 5.
            w.scrollToPositionWithOffset(2 + curIndex, topOffset);    //设置偏移量
        }
    }

    private void setupLayoutManagers() {
        linearLayoutManager = new LinearLayoutManager(recyclerView.getContext());
        // Two columns; the span lookup below decides how wide each row is.
        gridLayoutManager = new GridLayoutManager(recyclerView.getContext(), 2);
        ((GridLayoutManager) gridLayoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //轮播头和header各占一行
                if (position < 2) {
                    // Banner and header fill both spans (a full row), while each course takes one
                    // span, giving two courses per row.
                    return 2;
                }
                //课程item占一列
                return 1;
            }
        });
    }

    //header按钮点击事件
    private void onHeaderClick(TextView sort, TextView style, View toClick) {
        // headerHolder is created lazily in onCreateViewHolder or bindHeaderView; a click before
        // that is logged and dropped.
        if (headerHolder == null) {
            LogHelper.E("ClassDataAdapter", "Null HeaderViewHolder when clicking header button");
            return;
        }

        // sort and style are the pinned header's own views passed in from bindHeaderView. After
        // the holder toggles its state, the new text and drawable are copied onto them.
        switch (toClick.getId()) {
            case R.id.will_power:   //意志磨练
                startWillPower();
                break;
            case R.id.sort:    //排序逻辑
                headerHolder.onSortedClick();
                //排序后设置text view和left drawable
                sort.setText(headerHolder.getSortText());
                sort.setCompoundDrawablesWithIntrinsicBounds(headerHolder.getSortDrawable(), null, null, null);
                break;
            case R.id.show_style: //显示风格逻辑
                headerHolder.onShowStyleClick();
                style.setText(headerHolder.getStyleText());
                style.setCompoundDrawablesWithIntrinsicBounds(headerHolder.getStyleDrawable(), null, null, null);
                break;
            case R.id.show_task://任务逻辑
                headerHolder.onTaskClick();
                break;
            default:
                break;
        }
    }

    //positionListener回调：更新当前学习课程信息
    private void onPositionChange(int classId) {
        // Called through positionListener. Only list mode rebinds the course rows (position 2
        // onward), since list rows receive currentClassId when they bind and grid cards do not.
        currentClassId = classId; //更新当前学习课程信息

        //若处于普通模式
        if (!gridMode) {
            //刷新所有课程条目
            notifyItemRangeChanged(2, ContainerUtil.size(classes));
        }

        //保存当前学习课程的信息
        final CategoryInfo categoryInfo = category;
        // Without a category there are no ids to store the click under.
        if (categoryInfo != null) {
            // Keyed by category id and issue id; bindData reads it back with
            // getLastClickedClassId.
            CommonPrefUtil.saveLastClickedClassItem(categoryInfo.getCategoryId(), categoryInfo.getCategoryIssueId(), currentClassId);
        }
    }

    /**
     * The pinned header is only drawn, so taps on it never reach its children. The tap point is
     * compared with each button's bounds, and the first hit gets performClick.
     */
    private void dispatchHeaderTap(MotionEvent e) {
        //防止headerView==null时程序崩溃
        final View header = headerView;
        // headerView stays null until bindHeaderView has run once.
        if (header == null) {
            LogHelper.E("ClassDataAdapter", "Didn't find header view for the intercepted click event");
            return;
        }

        //获取header view上的各个按钮（意志磨练、排序、展现方式、任务）
        final TextView willPower = (TextView) header.findViewById(R.id.will_power);
        final TextView sort = (TextView) header.findViewById(R.id.sort);
        final TextView style = (TextView) header.findViewById(R.id.show_style);
        final View task = header.findViewById(R.id.show_task);

        //获取点击坐标（X坐标、Y坐标）
        final float x = e.getX();
        final float y = e.getY();
        //界定各个按钮的点击范围
        //点击事件触发
        if (x >= task.getX() && x <= task.getX() + task.getWidth() && y >= task.getY() && y <= task.getY() + task.getHeight()) {
            // Task is tested on both axes and first. Will power, sort and style are then tried in
            // that order on x only, so any y within the header counts for them. performClick fires
            // the listeners set in bindHeaderView, which lead into onHeaderClick.
            task.performClick();
        } else if (x >= willPower.getX() && x <= willPower.getX() + willPower.getWidth()) {
            willPower.performClick();
        } else if (x >= sort.getX() && x <= sort.getX() + sort.getWidth()) {
            sort.performClick();
        } else if (x >= style.getX() && x <= style.getX() + style.getWidth()) {
            style.performClick();
        }
    }

    /**
     * 转换LayoutManager
     */
    private void switchLayoutManager() {
        // Saves the first visible position and its top edge, installs the manager for the current
        // mode, then scrolls back to the same spot.
        final RecyclerView.LayoutManager lm = recyclerView.getLayoutManager(); //recyclerview本身的LayoutManager
        int topVisibleItem = -1;    //第一个可见item的位置
        int topVisibleOffset = 0;   //偏移量

        // The cast holds for both managers. With no manager, topVisibleItem stays -1 and no
        // restore happens.
        if (lm != null) {
            topVisibleItem = ((LinearLayoutManager) lm).findFirstVisibleItemPosition();   //线性布局中第一个可见item的位置
        }

        // The first attached child gives the pixel offset; it is negative when that item is partly
        // scrolled off. Example: item 4 with top -30 is restored to position 4, offset -30.
        final View first = recyclerView.getChildAt(0);  //第一个可见item的布局
        if (first != null) {
            topVisibleOffset = first.getTop();  //第一个可见item的顶边
        }

        //gridMode == true时，布局方式为GridLayoutManager；gridMode == false时，布局方式为LinerLayoutManager
        recyclerView.setLayoutManager(gridMode ? gridLayoutManager : linearLayoutManager);
        //恢复滚动位置
        if (topVisibleItem != -1) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(topVisibleItem, topVisibleOffset);
        }
    }

    /**
     * 外部接口
     */
    void setGridMode(boolean gridMode) {
        //是否重复设置
        if (this.gridMode == gridMode) {
            // Same mode: return early, so the layout manager and scroll position are not reset for
            // nothing.
            return;
        }

        this.gridMode = gridMode;
        switchLayoutManager();
    }

    /**
     * 外部接口
     */
    void setReversed(boolean yes) {
        // The list is reversed in place on every call, whatever the old flag was; bindData and
        // reset read the flag for later reversals.
        reversed = yes;

        //若当前页面无任何课程数据，却需要使用逆序排序
        if (ContainerUtil.isEmpty(classes)) {
            // With no data only the flag changes, and the next bindData applies the reversal.
            LogHelper.E("ClassDataAdapter", "Empty data set when reversing data");
        } else {
            Collections.reverse(classes);   //逆序
        }

        // Every course position moves, so the whole list is rebound, including the header's
        // setState.
        notifyDataSetChanged();    //刷新当前页面
    }

    /**
     * Opens the will-power screen for the current category and issue; nothing happens before data
     * is bound.
     */
    void startWillPower() {
        //对于未加载信息的页面，返回
        if (category == null) {
            return;
        }

        Context host = recyclerView.getContext();
        // If the view has no context, the application context is used to start the activity.
        if (host == null) {
            host = LiveApplication.getAppContext();
        }
        StatisticsUtil.getInstance().recordEventWithMap(host, "WillPowerClickInNorvaVik", null);

        final Intent intent = new Intent(host, WillPowerProgressActivity.class);
        intent.putExtra("key_cate_id", category.getCategoryId());
        intent.putExtra("key_issue_id", category.getCategoryIssueId());

        CommonUtil.startActivity(host, intent);
        // overridePendingTransition exists only on Activity, so the custom transition is skipped
        // for other contexts.
        if (host instanceof Activity) {
            ((Activity) host).overridePendingTransition(R.anim.activity_open_enter_anim, android.R.anim.fade_out);
        }
    }

    /**
     * Returns to list mode in natural order, undoing any reversal of the held list first.
     */
    public void reset() {
        gridMode = false;
        if (reversed && ContainerUtil.isNotEmpty(classes)) {
            Collections.reverse(classes);
        }
        reversed = false;
        if (recyclerView != null) {
            // gridMode is already false here, so the linear manager is installed while the scroll
            // position is kept.
            switchLayoutManager();
        }
        notifyDataSetChanged();
    }

    /**
     * The one-time scroll restore runs before the new list is stored, so it searches the list and
     * currentClassId from the previous bind. It needs a laid-out header: sticky top 100 and
     * content height 48 give offset 148. On a first bind with no earlier data it does nothing, and
     * pendingScroll stays false.
     */
    public void bindData(CategoryInfo category, final List<ModelClass> list) {
        //尚未滚动到指定位置（根据之前的学习记录设定）
        if (!pendingScroll) {
            //当stickyTop > 0时，设置初始滚动位置
            final int toSet = gestureHelper.getStickyTop();
            //在headerView不为空，headerView的高度大于0
            if (toSet > 0 && headerHolder != null && headerHolder.getContentHeight() > 0) {
                //对于之前的课程信息不为空，且课程列表不为空
                if (this.category != null && ContainerUtil.isNotEmpty(classes)) {
                    //偏移量 = 粘性高度 + header高度
                    scrollToCurrent(toSet + headerHolder.getContentHeight());
                }
            }
        }

        //获得新的课程列表
        classes = new ArrayList<>(list);    //适配器持有课程列表
        // category must be non-null because its ids are read below; NorvaVikFragment calls this
        // only after checking that. The fresh copy is reversed when reversed is set, so new data
        // follows the current order.
        this.category = category;

        //逆序
        if (reversed) {
            Collections.reverse(this.classes);
        }

        //获取上一次学习课程的ID
        this.currentClassId = CommonPrefUtil.getLastClickedClassId(category.getCategoryId(), category.getCategoryIssueId());
        //刷新当前页面
        notifyDataSetChanged();
    }

    /**
     * Used by the constructor and by the fragment when its view is recreated; it moves the layout
     * manager, decoration and touch listener onto the new view.
     */
    public void attachRecyclerView(RecyclerView caller) {
        //判断上一次调用该接口的recyclerview，存在的话清空layout_manager、body设置
        if (recyclerView != null) {
            // Detaches the previous view so it no longer holds this adapter's layout manager or
            // decoration.
            recyclerView.setLayoutManager(null);
            recyclerView.removeItemDecoration(gestureHelper);     //手势处理器 step 1
        }

        //设置当前recyclerview并设置body样式
        recyclerView = caller;
        // A new view usually has no layout manager yet, so this just installs one without
        // restoring a scroll position.
        switchLayoutManager();
        //设置当前recyclerview的手势监听
        recyclerView.addItemDecoration(gestureHelper);      //手势处理器 step 2
        // Adds a new touch listener on each attach, tied to the view just set.
        setupTouchListener();
    }

    /**
     * 判定position是否为header
     */
    @Override
    public boolean isHeaderPosition(int position) {
        //若position为1，返回true；所有position = 1的节点为Header，其他为普通节点
        return position == 1;
    }

    /**
     * 获取headerHolder的layout文件
     */
    @Override
    public int getHeaderLayoutId(int headerPosition) {
        // The same layout as the header row created in onCreateViewHolder.
        return R.layout.item_class_path_stiky_header;
    }

    @Override
    public boolean isStickyEnabled() {
        // The header pins only in grid mode.
        return gridMode;    //在页面处于网格状态的时候，可折叠
    }

    /**
     * 绑定吸顶header视图
     */
    @Override
    public void bindHeaderView(View headerView, int headerPosition) {
        //获取到header view上的sort组件和style组件
        final TextView sort = (TextView) headerView.findViewById(R.id.sort);
        // On every bind, the pinned header's sort and style views get the shared holder's current
        // text and drawables so they match its state.
        final TextView show = (TextView) headerView.findViewById(R.id.show_style);
        //若headerHolder当前为空，则新建并初始化
        if (headerHolder == null) {
            // Created without attaching to the RecyclerView, only to hold the header state.
            headerHolder = new HeaderViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_class_path_stiky_header, recyclerView, false), this);
        }

        //设置组件的style
        sort.setCompoundDrawablesWithIntrinsicBounds(headerHolder.getSortDrawable(), null, null, null);
        show.setCompoundDrawablesWithIntrinsicBounds(headerHolder.getStyleDrawable(), null, null, null);
        sort.setText(headerHolder.getSortText());
        show.setText(headerHolder.getStyleText());

        //判定表头的view是否有变化，避免每次滑动都重新设置子view的样式和监听
        if (this.headerView == headerView) {    //仅在header view有变化时更新样式
            // Same view instance as last time: its listeners are already set, so scrolling does
            // not re-wire them.
            return;
        }

        //获取headerView上的意志磨练和任务按钮
        final TextView willPower = (TextView) headerView.findViewById(R.id.will_power); //意志磨练
        final View task = headerView.findViewById(R.id.show_task); //任务
        //设置意志磨练的按钮样式
        willPower.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.study_card_arrow_right, 0);
        willPower.setCompoundDrawablePadding(ResourceUtil.getDimensionPixelSize(R.dimen.space_14dp));
        //设置按钮点击事件
        final View.OnClickListener listener = v -> onHeaderClick(sort, show, v);
        sort.setOnClickListener(listener);  //排序
        show.setOnClickListener(listener);  //显示风格
        willPower.setOnClickListener(listener); //意志磨练
        task.setOnClickListener(listener);  //任务

        //记录当前的header view信息
        this.headerView = headerView;
    }

    /**
     * 判断当前位置要不要折叠
     *
     * 如果不需要折叠，返回-1
     * 需要折叠，返回折叠头的position
     *
     * position=0: 轮播图
     * position=1： header
     * position>1：正常课程
     */
    @Override
    public int getHeaderPositionFor(int itemPosition) {
        // Every position after the banner maps to the header at 1. The banner returns -1, so
        // nothing is pinned while it is the top item.
        return itemPosition > 0 ? 1 : -1;
    }

    /**
     * 获取目前课程总数(+2)
     */
    @Override
    public int getItemCount() {
        // Two fixed rows plus the courses; for example, 5 courses give 7 items.
        return 2 + ContainerUtil.size(classes);
    }

    //根据position获取view类型
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {    //第一个item展示轮播图，其余展示正常的item
            return 1;   //轮播图
        } else if (position == 1) { //第二个item是header
            return 2;   //行头
        } else {    //其余item
            // View types: 1 banner, 2 header, 3 grid card, 4 list card; onCreateViewHolder builds
            // a holder for each.
            return gridMode ? 3 : 4;    //网格、条目
        }
    }
    //课程头、课程正常item、轮播图 holder均由该函数赋值

    //将对应view赋值
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //根据position绑定数据
        if (position == 0) {    //轮播图
            // Each position checks that it got the holder type its view type implies, and throws
            // otherwise.
            if (!(holder instanceof BannerViewHolder)) {
                throw new IllegalStateException(String.format("ViewHolder data corruption, expecting banner holder, got %s",
                        holder.getClass().getName()));
            }

            //获取轮播图
            if (category != null) {
                ((BannerViewHolder) holder).setImage(category.getStudyOptionImg());
            }
        } else if (position == 1) { //课程头
            if (!(holder instanceof HeaderViewHolder)) {
                throw new IllegalStateException(String.format("ViewHolder data corruption, expecting banner holder, got %s",
                        holder.getClass().getName()));
            }
            //设置当前表格状态（是否为网格模式、是否逆序）
            ((HeaderViewHolder) holder).setState(gridMode, reversed);
        } else {    //正常课程item
            if (gridMode) {//网格模式
                if (!(holder instanceof BriefViewHolder)) {
                    throw new IllegalStateException(String.format("ViewHolder data corruption, expecting banner holder, got %s",
                            holder.getClass().getName()));
                }
                ((BriefViewHolder) holder).bind(category, classes.get(position - 2));  //指定item信息
                // The listener is set through a static method, so one listener serves all grid
                // cards.
                BriefViewHolder.setClickListener(positionListener);
            } else {    //普通模式
                if (!(holder instanceof CompleteViewHolder)) {
                    throw new IllegalStateException(String.format("ViewHolder data corruption, expecting banner holder, got %s",
                            holder.getClass().getName()));
                }
                ((CompleteViewHolder) holder).bind(category, classes.get(position - 2), currentClassId);   //指定item信息
                // List rows also receive currentClassId, which is why onPositionChange rebinds
                // only this mode.
                CompleteViewHolder.setClickListener(positionListener);
            }
        }
    }

    //初始化view
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //根据viewType为轮播图、头、网格item和条目item分别创建对应的holder
        if (viewType == 1) {    //轮播图
            // The banner is built in code as a square image view filling the width, with no layout
            // file.
            final SquareImageView cover = new SquareImageView(parent.getContext()); //轮播视图
            cover.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));  //布局参数
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);    //缩放方式（从图像的中心开始保持比例不变保持在最小边能完全显示）
            return new BannerViewHolder(cover);
        } else if (viewType == 2) { //课程头
            // There is only one header row, so the same holder is returned each time and
            // bindHeaderView keeps sharing its state.
            if (headerHolder != null) { //若当前头部不为空，返回当前头部
                return headerHolder;
            }
            //否则加载布局文件，初始化对应的holder（headerHolder）
            headerHolder = new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_path_stiky_header, parent, false), this);
            return headerHolder;
        } else if (viewType == 3) { //网格
            // Grid and list cards inflate different layouts; positions of the other mode are never
            // bound to them.
            return new BriefViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_brief_card, parent, false));
        } else { //条目
            return new CompleteViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_complete_card, parent, false));
        }
    }

}
