/*
 * Searches points of interest by city and keyword through the Baidu PoiSearch service, then shows
 * the hits both as markers on a Baidu map and as a paged list below it. It can also fill in the
 * city from a device location fix. The search button starts everything: if a city is typed it
 * calls searchPoi(0) directly, otherwise it asks for a permission and locates the device, and the
 * location listener fills the city field and calls searchPoi(0). Each result page arrives in
 * onGetPoiResult, which either replaces the list and redraws every marker or appends the page, and
 * switches the layout between a full-size map and a map above the list. All of these paths share
 * the fields pageNum, lastKeyword, adapter, baiduMap and markerInfos, so initMap and the adapter
 * setup in onViewCreated must run before any result can be drawn.
 */
package PQ6.qq96.pp.p9pp.poi

import ui.fragment.LazyFragment
import app.ui.tabs.AppUtils
import app.client.main.ui.R
import app.startup.init.StringCipher
import app.permission.PermissionCallback
import app.permission.PermissionChecker2
import app.base.context.AppContext

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.InfoWindow
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MapStatusUpdate
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.model.LatLngBounds
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiCitySearchOption
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener
import com.baidu.mapapi.search.sug.SuggestionResult

/**
 * POI 兴趣点搜索模块
 *
 * 整合了百度地图 POI 城市内搜索、定位获取所在城市等功能。
 *
 * 核心能力：
 * - 通过百度 PoiSearch 进行城市内 keyword POI 搜索（分页加载更多）
 * - 集成百度定位 SDK，自动获取设备所在城市
 * - 地图标记 POI 位置，并弹出信息窗口
 * - 搜索结果列表与地图联动：点击列表项自动定位地图
 * - 权限动态申请，授权后获取所在城市并执行搜索
 */
class PoiSearchFragment : LazyFragment(), OnGetPoiSearchResultListener, OnGetSuggestionResultListener,
    BaiduMap.OnMapClickListener, BaiduMap.OnMarkerClickListener {

    // ====================== 百度地图相关 ======================
    private var baiduMap: BaiduMap? = null                 // 百度地图实例，用于地图渲染和覆盖物操作
    private var adapter: PoiAdapter? = null                // POI 搜索结果列表适配器
    /**
     * Shared by searchPoi and the load-more listener; it holds the last page number that was
     * requested.
     */
    private var pageNum = 0                                 // 当前页码，用于分页加载
    private var poiSearch: PoiSearch? = null               // 百度 POI 搜索实例
    /**
     * Emptied by clearViews from onDestroyView, so lookups after a view is recreated fetch views
     * from the new layout.
     */
    private var viewCache3: MutableMap<Int, View> = mutableMapOf()       // View 缓存，避免重复 findViewById
    /**
     * Filled by addMarker for each marker it draws and emptied together with the overlays in
     * clearMap, so its entries match the markers on the map; addHighlightMarker adds no entries.
     */
    private val markerInfos = hashMapOf<Marker, PoiInfo>() // 地图标记与 POI 数据的映射

    // 默认中心经纬度，作为地图初始中心，也用于 POI 缺少坐标时的导航目标
    private val defaultLocation by lazy { doubleArrayOf(39.963175, 116.400244) }

    // 兴趣点标记图标，懒加载确保仅在首次使用时创建
    private val markerIcon by lazy { BitmapDescriptorFactory.fromResource(R.drawable.ic_poi_marker) }

    // 上一次搜索时城市输入框的内容，用于判断是否为新搜索（清空旧列表或追加加载更多）
    private var lastKeyword = ""

    override fun initView(savedInstanceState: Bundle?) {
        // Created here and destroyed in onDestroyView; answers to every searchInCity call reach
        // onGetPoiResult through this registration.
        poiSearch = PoiSearch.newInstance()
        poiSearch?.setOnGetPoiSearchResultListener(this)
    }

    override fun clearViews() {
        viewCache3.clear()
    }

    override fun getLayoutRes(): Int = R.layout.fragment_poi


    /**
     * 通过缓存获取子 View，避免重复调用 findViewById
     */
    fun findViewCached(id: Int): View? {
        // A cache hit returns at once. On a miss the view is looked up in the current fragment
        // view and cached, while a missing root view or unknown id returns null without caching,
        // so later calls try the lookup again.
        val cached = viewCache3[id]
        if (cached != null) return cached
        val found = view?.findViewById<View>(id) ?: return null
        viewCache3[id] = found
        return found
    }

    // ====================== POI 搜索 ======================

    /**
     * 发起 POI 搜索请求
     *
     * @param pageNum 页码，从 0 开始
     *
     * 流程：
     * 1. 从输入框获取城市名称、从关键字文本获取搜索关键字
     * 2. pageNum == 0 时（首次搜索），一次性连续搜索前 10 页数据
     * 3. pageNum > 0 时（加载更多），仅搜索当前请求的页码
     * 4. 每页搜索 30 条结果，scope 为 2
     */
    fun searchPoi(pageNum: Int) {
        // Kept in the field so the load-more listener can continue from the last requested page.
        this.pageNum = pageNum

        // 从输入框获取城市名称
        val city = (findViewCached(R.id.et_city) as EditText?)?.text?.toString().orEmpty()

        // 获取搜索关键字
        val keyword: String = (findViewCached(R.id.tv_keyword) as TextView?)?.text?.toString().orEmpty()

        // 城市或关键字为空时不执行搜索
        if (TextUtils.isEmpty(city) || TextUtils.isEmpty(keyword)) return

        // 首次搜索（pageNum == 0）：一次性搜索前 10 页，实现批量预加载
        if (this.pageNum == 0) {
            // The city was checked as non-empty above, so resetting lastKeyword makes the first
            // answer of this search differ from it, and onGetPoiResult clears the old list instead
            // of appending to it.
            lastKeyword = ""
            // Sends ten asynchronous requests back to back for pages 0 to 9, each asking for 30
            // results; each answer reaches onGetPoiResult separately.
            while (this.pageNum < 10) {
                poiSearch?.searchInCity(
                    PoiCitySearchOption().city(city)
                    .keyword(keyword).pageCapacity(30)
                    .cityLimit(false).tag(StringCipher.setExtraData("")).pageNum(this.pageNum).scope(2)
                )
                // After page 9 the counter reaches 10 and the loop ends. The decrement below sets
                // it back to 9, so the first load-more asks for page 10.
                this.pageNum++
            }
            // 记录最后请求的页码，加载更多时从下一页继续
            this.pageNum--
        } else {
            // 加载更多：仅搜索当前请求的页码
            poiSearch?.searchInCity(
                PoiCitySearchOption().city(city)
                    .keyword(keyword).pageCapacity(30)
                    .cityLimit(false).tag(StringCipher.setExtraData("")).pageNum(this.pageNum).scope(2)
            )
        }

    }

    /**
     * POI 详情搜索结果回调（旧版本 API，空实现）
     */
    override fun onGetPoiDetailResult(poiDetaiLResult: PoiDetailResult?) {
    }

    /**
     * POI 详情搜索结果回调（新版本 API，空实现）
     */
    override fun onGetPoiDetailResult(result: PoiDetailSearchResult?) {
    }

    /**
     * POI 室内地图搜索结果回调（空实现）
     */
    override fun onGetPoiIndoorResult(result: PoiIndoorResult?) {
    }

    /**
     * POI 搜索结果回调
     *
     * 处理百度 PoiSearch 返回的搜索结果，根据不同情况进行差异化处理：
     * 1. 搜索失败/无结果 → 结束加载更多，列表为空时展开整幅地图
     * 2. 结果集为空 → 结束加载更多
     * 3. 有结果时：
     *    - 首个 POI 作为地图中心移动的目标
     *    - 将每个 POI 添加为地图上的标记点
     *    - 城市输入有变化时清空旧列表；否则列表为空则设置新数据，非空则追加数据
     *    - 同步更新 RecyclerView 的加载更多状态
     *
     * @param result 百度 POI 搜索结果数据
     */
    override fun onGetPoiResult(result: PoiResult?) {
        /*------ 分支1：搜索失败或无结果 ------*/
        if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            // 标记加载更多结束，防止继续触发分页请求
            adapter?.loadMoreModule?.loadMoreEnd()

            // 列表为空时，展开整幅地图
            if (adapter?.data.isNullOrEmpty()) {
                // Collapses to a full-size map only when nothing is listed, so a missing later
                // page keeps the list that is already shown.
                expandMapLayout()
            }
            return
        }

        // From here on the result is judged only by whether its POI list has entries.
        val allPoi = result.allPoi

        // 分支2：结果集为空 → 标记加载结束
        if (allPoi.isNullOrEmpty()) {
            adapter?.loadMoreModule?.loadMoreEnd()
            return
        }

        // 显示结果列表（如果之前隐藏了）
        showResultList()

        // 记录当前已有的结果数量，用于生成新增标记的序号
        var i = adapter?.data?.size ?: 0
        // Markers are numbered from the current list size, so only a page that arrives while the
        // list is empty gets an index 0 marker. For example, with 30 items listed the next page's
        // markers get 30 to 59. Every page also moves the map center to its first POI.
        result.allPoi.forEachIndexed { index, poiInfo ->

            // 首个 POI 作为地图中心定位目标
            if (index == 0) {
                val newLatLng: MapStatusUpdate = MapStatusUpdateFactory.newLatLng(poiInfo?.location)
                baiduMap?.setMapStatus(newLatLng)
            }
            // 添加标记点，序号为 0 时放大显示
            addMarker(poiInfo, i)
            ++i
        }

        /*------ 分支3：判断是否为新搜索（而非翻页加载更多） ------*/
        if (lastKeyword != (findViewCached(R.id.et_city) as EditText?)?.text.toString()) {

            // 缓存当前输入，用于下次比较
            lastKeyword = (findViewCached(R.id.et_city) as EditText?)?.text.toString()

            // 清除现有列表数据
            adapter?.data?.clear()
            adapter?.notifyDataSetChanged()
        }
        // After a reset the list is empty, so the first page of a new search goes through setList
        // and showPoiList, which removes the markers just added in the loop above and redraws them
        // with a zoom to fit. Later pages for the same city are appended and keep the markers
        // drawn by the loop.
        if (adapter?.data.isNullOrEmpty()) {
            // 列表为空：直接替换列表并在地图上显示全部标记
            adapter?.setList(result.allPoi)

            // 展示 POI 列表
            showPoiList(result.allPoi)
        } else {
            // 翻页加载更多：在列表通过追加数据的方式添加新搜索结果
            adapter?.addData(result.allPoi)
        }

        // 同步数据到 RecyclerView 的加载更多状态，告知框架本次加载已完成
        adapter?.loadMoreModule?.loadMoreComplete()
    }

    override fun onGetSuggestionResult(res: SuggestionResult?) {

    }

    /**
     * 地图点击事件回调（空实现）
     */
    override fun onMapClick(latLng: LatLng?) {

    }

    /**
     * 地图 POI 图标点击事件回调（空实现）
     */
    override fun onMapPoiClick(mapPoi: MapPoi?) {
    }

    /**
     * 地图标记点击事件回调
     *
     * 点击仅消耗事件（返回 true），不触发默认行为。
     * 实际标记信息窗口的显示已在 addMarker / showPoiAt 中预配置完成。
     */
    override fun onMarkerClick(marker: Marker?): Boolean {
        // Returning true consumes the tap. Info windows are attached when a marker is built, not
        // when it is clicked.
        return true
    }

    /**
     * 展开地图布局，隐藏搜索结果列表
     *
     * 当搜索无结果且列表为空时调用，将 RecyclerView 隐藏，
     * 地图布局拉伸为全屏（match_parent）。
     */
    fun expandMapLayout() {
        // 隐藏搜索结果列表
        (findViewCached(R.id.rv_poi) as RecyclerView?)?.visibility = View.GONE

        // 将地图布局拉伸为全屏显示
        val mapLayoutParams =
            (findViewCached(R.id.map_view) as MapView?)?.layoutParams as? ConstraintLayout.LayoutParams
        // Sets both width and height to MATCH_PARENT. showResultList later restores only the
        // height, and only when it finds exactly this MATCH_PARENT value.
        mapLayoutParams?.width = ConstraintLayout.LayoutParams.MATCH_PARENT
        mapLayoutParams?.height = ConstraintLayout.LayoutParams.MATCH_PARENT
        (findViewCached(R.id.map_view) as MapView?)?.layoutParams = mapLayoutParams
    }

    /**
     * 初始化百度地图
     *
     * 配置地图视图参数（视图 padding、缩放级别、定位中心点），
     * 并注册地图点击和标记点击事件监听器。
     * 初始中心点设为默认位置，缩放级别 12。
     */
    fun initMap() {
        // Without the map view, baiduMap stays null and every later map call in this class does
        // nothing because of the safe calls.
        if ((findViewCached(R.id.map_view) as MapView?) == null) return

        baiduMap = (findViewCached(R.id.map_view) as MapView?)?.map
        // 设置地图视图内边距
        baiduMap?.setViewPadding(30, 0, 30, 20)
        (findViewCached(R.id.map_view) as MapView?)?.showZoomControls(
            false
        )
        // 设置地图初始中心为默认位置，缩放级别 12
        val mapStatusUpdate: MapStatusUpdate =
            MapStatusUpdateFactory.newLatLngZoom(
                LatLng(
                    defaultLocation[0],
                    defaultLocation[1]
                ), 12f
            )
        // Starts at zoom 12 centered on defaultLocation; search results move the center later.
        baiduMap?.setMapStatus(mapStatusUpdate)
        // Both handlers registered here belong to this fragment.
        baiduMap?.setOnMapClickListener(this)
        baiduMap?.setOnMarkerClickListener(this)
    }

    /**
     * 向地图添加兴趣点标记点
     *
     * 对每个搜索到的 POI 在地图上放置标记，并维护标记与 POI 信息的映射。
     * index == 0 时标记放大显示（1.5 倍）并强制显示 InfoWindow（POI 名称弹窗），
     * 其他标记使用默认样式。
     *
     * @param poiInfo POI 信息对象，提供位置和名称
     * @param index 标记序号，0 表示首个
     */
    fun addMarker(poiInfo: PoiInfo?, index: Int) {
        // A context is required because the index 0 info window builds a TextView with
        // requireContext, which throws when the fragment is detached.
        context ?: return
        if (poiInfo == null) return


        // 跳过无经纬度的 POI 数据
        if (poiInfo.location == null) return

        // 构建标记选项
        val markerOptions: MarkerOptions =
            MarkerOptions().position(poiInfo.location).icon(markerIcon)

        // 首个标记增强显示：放大 + 强制显示信息窗口
        if (index == 0) {
            val createInfoWindow = createInfoWindow(poiInfo)
            markerOptions.scaleX(1.5f).scaleY(1.5f).infoWindow(
                createInfoWindow
            )
        }

        // The safe cast leaves addedMarker null when the map is missing, and then nothing is
        // recorded.
        val addedMarker = baiduMap?.addOverlay(markerOptions) as? Marker

        // 维护标记与 POI 的映射，用于后续查询标记对应的 POI 信息
        addedMarker?.let {
            markerInfos[addedMarker] = poiInfo
        }
    }

    /**
     * 将地图中心移动到指定 POI 位置
     *
     * 在 RecyclerView 列表项被点击时调用，将地图视角聚焦到该 POI，
     * 隐藏键盘，清空已有标记，并高亮标记该 POI 位置。
     *
     * @param poi 要定位的 POI 信息
     */
    fun moveToPoi(poi: PoiInfo?) {
        // The map is recentered before clearMap runs. clearMap removes overlays but does not
        // change the map status, so the view stays on this POI and only the highlighted marker
        // remains.
        if (poi == null) return
        // 移动地图中心到该 POI 位置
        val mapStatusUpdate: MapStatusUpdate = MapStatusUpdateFactory.newLatLng(poi.location)
        baiduMap?.setMapStatus(mapStatusUpdate)

        // 隐藏键盘
        activity?.let { AppUtils.hideKeyboard(it) }

        // 清空地图覆盖物和标记映射
        clearMap()

        // 添加到地图上，并加大标记以突出显示
        addHighlightMarker(poi)
    }
    // ====================== 辅助方法 ======================

    /**
     * 请求权限并在授权后申请定位
     *
     * 授权成功后调用 startLocation() 开始定位，
     * 拒绝时设置城市输入框内容并搜索第一页。
     */
    fun requestLocationPermission() {
        // The permission string comes from StringCipher. The callback chooses between locating the
        // device and a fallback search.
        val permissionChecker = PermissionChecker2.with(this)
        permissionChecker.permission(StringCipher.setExtraData(""))
        permissionChecker.request(object : PermissionCallback {

            /**
             * 权限已授予
             */
            override fun onGranted(
                grantedDenied: List<String>,
                isAllGranted: Boolean
            ) {
                startLocation()
            }

            /**
             * 权限被拒绝
             */
            override fun onDenied(
                deniedForever: List<String>,
                isAllGranted: Boolean
            ) {
                // On denial the city field receives a value from StringCipher and a first-page
                // search runs; searchPoi still returns early if that value or the keyword is
                // empty.
                super.onDenied(deniedForever, isAllGranted)
                (findViewCached(R.id.et_city) as EditText?)?.setText(
                    StringCipher.setExtraData("")
                )
                searchPoi(0)
            }
        })
    }

    /**
     * 启动百度定位 SDK 获取城市信息
     *
     * 通过百度 LocationClient 进行低功耗定位，
     * 获取当前城市后自动填入城市输入框并执行搜索。
     * 通过 runCatching 捕获异常，出错时直接搜索第一页。
     * 定位选项：
     * - 低功耗模式（Battery_Saving）
     * - 返回地址描述信息
     * - 自动通知间隔 3 秒
     */
    fun startLocation() {
        // Any exception while building or starting the client goes to onFailure, which tries a
        // first-page search with whatever the city field holds. If the field is still empty,
        // searchPoi returns without sending a request.
        runCatching {
            val baiduLocation = LocationClient(AppContext.getContext())
            val locationOption = LocationClientOption()
            // Each location delivered to this listener overwrites the city field and restarts the
            // ten-page search from page 0.
            baiduLocation.registerLocationListener(CityLocationListener { city ->
                (findViewCached(R.id.et_city) as EditText?)?.setText(city)
                searchPoi(0)
            })
            locationOption.setLocationMode(LocationClientOption.LocationMode.Battery_Saving)
            locationOption.setIsNeedAddress(true)
            locationOption.setIsNeedLocationDescribe(true)
            locationOption.setIsNeedLocationDescribe(true)
            locationOption.setOpenAutoNotifyMode(3000, 1, 1)
            baiduLocation.setLocOption(locationOption)
            baiduLocation.start()
        }.onFailure {
            searchPoi(0)
        }
    }

    /**
     * 百度定位监听回调，获取城市名后执行定位成功回调
     */
    class CityLocationListener(private val onLocationReady: (String) -> Unit) :
        BDAbstractLocationListener() {
        /**
         * A null location is ignored. A location without a city passes a StringCipher value
         * instead, and that value drives searchPoi the same way a typed city would.
         */
        override fun onReceiveLocation(location: BDLocation?) {
            location?.run {
                onLocationReady(
                    location.city ?: StringCipher.setExtraData("")
                )
            }
        }
    }

    /**
     * 初始化地图、搜索结果列表及各点击事件
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initMap()

        (findViewCached(R.id.rv_poi) as RecyclerView?)?.apply {

            layoutManager = LinearLayoutManager(context)
            val poiAdapter = PoiAdapter()
            // The adapter is stored in the field before it is attached, so the listeners set below
            // through this.adapter reach the same instance.
            this@PoiSearchFragment.adapter = poiAdapter

            // Load more fires by itself at the end of the list, but not when the first page does
            // not fill the screen.
            poiAdapter.loadMoreModule.isAutoLoadMore = true
            poiAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false

            adapter = poiAdapter
        }
        // 子控件点击：在地图应用中打开该 POI 位置
        adapter?.addChildClickViewIds(R.id.btn_navigate)
        // Items without a location open the map app at defaultLocation, and a missing name gives
        // an empty title. runCatching swallows any exception from getItem or the map call, so such
        // a tap does nothing.
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.btn_navigate) {
                runCatching {
                    val poiInfo = adapter.getItem(position) as? PoiInfo

                    poiInfo?.run {
                        val lat = poiInfo.location?.latitude ?: defaultLocation[0]
                        val lng = poiInfo.location?.longitude ?: defaultLocation[1]
                        val title: String = poiInfo.name ?: ""
                        // With no context the run block ends and no map is opened.
                        AppUtils.openMapLocation(context ?: return@run, lat, lng, title)
                    }
                }
            }

        }
        // 列表项点击事件：点击某条 POI 后将地图定位到该位置
        adapter?.setOnItemClickListener { adapter, view, position ->
            runCatching {
                val poiInfo = adapter.getItem(position) as? PoiInfo

                // moveToPoi leaves only this POI's highlighted marker on the map.
                moveToPoi(poiInfo)
            }
        }
        // 设置加载更多监听，滑动到列表底部时自动加载下一页
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            // Moves on from the last requested page; after a first search that page is 9, so this
            // asks for page 10.
            pageNum++

            // 加载下一页数据
            searchPoi(pageNum)
        }

        // 搜索按钮点击事件：根据城市输入是否为空执行不同逻辑
        (findViewCached(R.id.btn_search) as Button?)?.setOnClickListener {

            // 清空地图上旧的覆盖物
            clearMap()

            // 获取城市输入框中的内容
            val content =
                (findViewCached(R.id.et_city) as EditText?)?.text?.toString() ?: ""

            // 输入为空 → 申请权限，授权后自动获取当前城市并搜索
            if (content.isEmpty()) {
                // An empty city starts the permission and location path instead of a search.
                // clearMap above has already removed the markers in both cases.
                requestLocationPermission()
                return@setOnClickListener
            }

            // 输入非空 → 直接搜索第一页
            searchPoi(0)
        }

    }

    /**
     * 在地图上显示 POI 标记点列表，并自动缩放到包含所有标记的视图
     *
     * 流程：
     * 1. 清除已有标记，移动地图中心到首个 POI
     * 2. 逐个添加标记到地图
     * 3. 收集所有 POI 经纬度，调用 zoomToBounds 缩放到包络所有标记的视图
     *
     * @param poiInfo POI 信息列表
     */
    fun showPoiList(poiInfo: MutableList<PoiInfo?>?) {
        // A null or empty list leaves the map and its existing markers untouched.
        if (poiInfo.isNullOrEmpty()) return
        // 清除已有标记
        clearMap()
        var index = 0
        // 移动地图中心到首个 POI
        val newLatLng: MapStatusUpdate = MapStatusUpdateFactory.newLatLng(poiInfo[0]!!.location)
        baiduMap?.setMapStatus(newLatLng)

        // 遍历添加标记点，同时收集坐标用于地图缩放计算
        val latLngList = mutableListOf<LatLng>()
        // Items without coordinates are skipped without using up an index, so the first POI that
        // has a location gets the enlarged marker and its info window.
        for (item in poiInfo) {
            val latlng = item?.location ?: continue
            showPoiAt(item, index)
            latLngList.add(latlng)
            index++
        }

        // 根据所有标记位置自动缩放到最佳视图
        zoomToBounds(latLngList)
    }

    /**
     * 清理地图上所有覆盖物和标记映射数据
     */
    fun clearMap() {
        // Removes every overlay, including highlighted markers and info windows, and clears
        // markerInfos at the same time so the two stay in step.
        baiduMap?.clear()
        markerInfos.clear()
    }

    /**
     * 在地图上添加高亮标记点（点击列表项时使用）
     *
     * 标记 1.5 倍放大并强制显示信息窗口，用于区别于列表中其他标记。
     *
     * @param poiInfo 需要高亮的 POI 信息
     */
    fun addHighlightMarker(poiInfo: PoiInfo?) {
        // Unlike addMarker, this marker is not recorded in markerInfos, and it is always enlarged
        // with an info window whatever its position in the list.
        context ?: return
        if (poiInfo == null) return
        // 跳过无经纬度数据
        if (poiInfo.location == null) return
        // 创建信息窗口
        val createInfoWindow = createInfoWindow(poiInfo)
        // 构建标记选项：高亮样式（1.5 倍 + 强制信息窗口）
        val markerOptions: MarkerOptions =
            MarkerOptions().position(poiInfo.location).icon(markerIcon)
                .infoWindow(
                    createInfoWindow
                ).scaleX(1.5f).scaleY(1.5f)
        // 将标记添加到地图
        baiduMap?.addOverlay(markerOptions)


    }

    /**
     * Callers check the context and location first, because requireContext throws when detached;
     * the -100 is the y offset InfoWindow applies from the POI position.
     */
    fun createInfoWindow(poiInfo: PoiInfo): InfoWindow {
        // 以显示 POI 名称的 TextView 作为信息窗口内容
        val customView: View = TextView(requireContext()).apply {
            text = poiInfo.name
            // setPadding takes pixels, so the space around the name depends on screen density.
            setPadding(10, 5, 10, 5)

            context?.run {
                setTextColor(ContextCompat.getColor(this, R.color.info_window_text))
                background = ContextCompat.getDrawable(this, R.drawable.bg_info_window)
            }
        }

        return InfoWindow(customView, poiInfo.location, -100)
    }

    /**
     * 根据所有 POI 标记位置计算缩放级别，将地图视图调整至包含所有标记
     *
     * @param points 所有 POI 的经纬度列表
     */
    fun zoomToBounds(points: List<LatLng>?) {
        // A null or empty list leaves the map status and view padding unchanged.
        if (!points.isNullOrEmpty() && points.size > 0) {
            val builder = LatLngBounds.Builder()
            // 将所有经纬度点添加到 bounds
            builder.include(points)

            // 获取 LatLngBounds 对象
            val bounds = builder.build()

            // 根据边界和内边距计算缩放级别
            val padding = 80
            // Fits the map to the box around all points, with padding so the markers sit inside
            // the visible area.
            val zoomLevel =
                MapStatusUpdateFactory.newLatLngBounds(bounds, padding, 400, padding, 400)

            // 应用缩放级别和中心位置
            baiduMap?.setMapStatus(zoomLevel)
            // This replaces the view padding set in initMap with a bottom padding of 400 only.
            baiduMap?.setViewPadding(0, 0, 0, 400)
        }
    }

    /**
     * 显示搜索结果列表
     *
     * 当搜索返回结果时调用，展示 RecyclerView 列表；
     * 若地图高度为 MATCH_PARENT，则改为 0（由约束决定），
     * 同时设置 bottomToTop 约束使地图位于列表上方。
     */
    fun showResultList() {
        (findViewCached(R.id.rv_poi) as RecyclerView?)?.visibility = View.VISIBLE

        // 修改地图布局：在列表显示状态下由约束决定高度
        val mapLayoutParams =
            (findViewCached(R.id.map_view) as MapView?)?.layoutParams as? ConstraintLayout.LayoutParams
        // Acts only after expandMapLayout has run. A height of 0 in a ConstraintLayout lets the
        // constraints size the map, and bottomToTop puts the map's bottom at the top of the list.
        if (mapLayoutParams != null && mapLayoutParams.height == ConstraintLayout.LayoutParams.MATCH_PARENT) {
            mapLayoutParams.height = 0
            mapLayoutParams.bottomToTop = R.id.rv_poi
            (findViewCached(R.id.map_view) as MapView?)?.layoutParams = mapLayoutParams
        }
    }

    /**
     * 在地图指定位置上展示 POI 标记
     *
     * 隐藏软键盘后添加标记，index == 0 时标记加大显示。
     *
     * @param poiInfo POI 信息
     * @param index 标记序号
     */
    fun showPoiAt(poiInfo: PoiInfo?, index: Int) {
        // Called once per POI with coordinates from showPoiList, so the keyboard is hidden before
        // markers are drawn.
        if (poiInfo == null) return
        // 隐藏软键盘
        activity?.let { AppUtils.hideKeyboard(it) }

        addMarker(poiInfo, index)

    }


    /**
     * 销毁百度地图资源和搜索实例，释放内存
     */
    override fun onDestroyView() {
        // The map view and search instance are released after the base class tears down.
        // clearViews runs last because the map lookup above may still need the cache.
        super.onDestroyView()
        (findViewCached(R.id.map_view) as MapView?)?.onDestroy()
        poiSearch?.destroy()
        clearViews()
    }

    /**
     * 百度地图生命周期：暂停
     */
    override fun onPause() {
        // Forwards the pause to the MapView so the map follows the fragment lifecycle; onResume
        // below forwards the resume the same way.
        super.onPause()
        (findViewCached(R.id.map_view) as MapView?)?.onPause()
    }

    /**
     * 百度地图生命周期：恢复
     */
    override fun onResume() {
        super.onResume()
        (findViewCached(R.id.map_view) as MapView?)?.onResume()
    }
}
