/*
 * Runs a city search screen that swaps one of four fragments into a single container as the user
 * types in a search box. Text changes drive the swaps: empty text shows the guide fragment, and
 * any other text shows the ConfigResolver fragment with the query, while showResults and
 * showHistoryFragment are public entry points for switching to results or history. currentState
 * records which fragment was last requested, and the cancel button and back key read it to decide
 * whether to return to the guide or close the screen. A softInputDeferred flag, set during
 * onCreate, keeps the keyboard hidden on the first resume and lets later resumes focus the box.
 */
package org.brilaria.leblanc.weather.core.ui.city.search

import android.view.WindowManager
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat

import app.ui.statusbar.ResourceReleaser
import app.ui.statusbar.StatusBarHelper
import app.ui.statusbar.StatusBarHelper2
import weathersdk.core.ui.module.base.city.ProcessLevelCache.guide.fragment.GuideFragment
import app.ui.base.BaseActivity
import weathersdk.core.ui.module.base.city.ProcessLevelCache.results.ResultsFragment
import weathersdk.core.ui.module.base.city.ProcessLevelCache.search.ConfigResolver
import weathersdk.core.ui.module.base.city.ProcessLevelCache.history.HttpException

import org.brilaria.leblanc.weather.R
import org.brilaria.leblanc.weather.core.ui.city.bean.Results

/**
 * Implements TextWatcher, the click listener and GuideFragment.Listener itself, so bindListeners
 * and the guide fragment report back to this one instance.
 */
open class CitySearchActivity : BaseActivity(), TextWatcher, View.OnClickListener, GuideFragment.Listener {
    /**
     * Read in onResume: when true, the next resume hides the keyboard and clears the flag; when
     * false, resume focuses the search box and asks for the keyboard.
     */
    @JvmField
    var softInputDeferred = false
    /**
     * Each fragment instance is created the first time it is shown and reused on later switches.
     */
    var historyFragment: HttpException? = null
    var resultsFragment: ResultsFragment? = null
    var searchFragment: ConfigResolver? = null
    var guideFragment: GuideFragment? = null
    /**
     * State codes are guide 0, search 1, results 2 and history 3. Only the history code changes
     * behaviour elsewhere, in onClick, onBackPressed and showGuideFragment.
     */
    var stateSearch = 1
    var stateResults = 2
    var stateHistory = 3
    var stateGuide = 0
    /**
     * Starts at the guide state, matching the fragment that initViews shows first.
     */
    var currentState = stateGuide

    var decorView: View? = null

    companion object {
        @JvmStatic
        fun start(context: Context) {
            launch(context)
        }

        /**
         * Always adds the "guide" value under the same key that showGuideFragment checks, so
         * screens opened through here pass that argument on to GuideFragment.
         */
        fun launch(context: Context) {
            val intent = Intent(context, CitySearchActivity::class.java)
            intent.putExtra("type_guide_key", "guide")
            context.startActivity(intent)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
// Set up the user interface.
        super.onCreate(savedInstanceState)
        StatusBarHelper2.setStatusBarColor(this, resources.getColor(R.color.leblanc_weather_white))
        // Sets softInputDeferred before the first onResume, so the screen opens with the keyboard
        // hidden instead of focused.
        onDeferredChanged(true)
        setContentView(R.layout.leblanc_weather_activity_city_search_layout)
        initViews()
        bindListeners()
    }

    fun initViews() {
        // Wraps the progress bar's indeterminate drawable so the tint can be applied through
        // DrawableCompat.
        val pd = DrawableCompat.wrap(
            (findViewById<View>(R.id.pbSearchCity) as ProgressBar).indeterminateDrawable
        )
        DrawableCompat.setTint(
            pd,
            resources.getColor(R.color.leblanc_weather_color_535dfb)
        )
        // Sizes the spacer view to the exact status bar height so the content starts below the
        // status bar.
        val statusBarHeight: Int = StatusBarHelper.getStatusBarHeight(this)
        val heightLayoutParams: ConstraintLayout.LayoutParams =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                statusBarHeight
            )
        findViewById<View>(R.id.v_status_bar_space_height).layoutParams = heightLayoutParams
        this.decorView = window.decorView
        // The clear icon starts hidden because the box starts empty; onTextChanged shows it once
        // there is text.
        findViewById<View>(R.id.iv_city_search_cancel).visibility = View.INVISIBLE
        showGuideFragment()
    }

    fun bindListeners() {
        findViewById<EditText>(R.id.et_search_bar_input_box).addTextChangedListener(this)
        findViewById<View>(R.id.tv_city_search_cancel_btn).setOnClickListener(this)
        findViewById<View>(R.id.iv_city_search_cancel).setOnClickListener(this)
    }

    public override fun onResume() {
        super.onResume()
        // The first resume after onCreate lands here because onDeferredChanged(true) set the flag;
        // clearing it means only that one resume skips focusing.
        if (this.softInputDeferred) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            this.softInputDeferred = false
            return
        }
        focusEditText(this, findViewById<View>(R.id.et_search_bar_input_box) as EditText)
    }

    override fun onClick(v: View) {
        // Cancel in the history state goes back to the guide, like the back key; in any other
        // state it closes the screen.
        if (v.id == R.id.tv_city_search_cancel_btn) {
            if (currentState == stateHistory) {
                showGuideFragment()
            } else {
                finish()
            }
        } else if (v.id == R.id.iv_city_search_cancel) {
            val edEditText = findViewById<View>(R.id.et_search_bar_input_box) as EditText
            // Emptying the box fires onTextChanged, which shows the guide fragment and hides the
            // clear icon again.
            edEditText.setText("")
        }
    }

    override fun onDestroy() {
        // Detaches the watcher before teardown so that later text changes cannot start fragment
        // transactions during destruction.
        if (findViewById<EditText>(R.id.et_search_bar_input_box) != null) {
            findViewById<EditText>(R.id.et_search_bar_input_box).clearFocus()
            findViewById<EditText>(R.id.et_search_bar_input_box).removeTextChangedListener(this)
        }
        ResourceReleaser.release(this)

        if (findViewById<FrameLayout>(R.id.searchCityContainer) != null) {
            findViewById<FrameLayout>(R.id.searchCityContainer).removeAllViews()
        }

        // commitAllowingStateLoss is used because instance state may already be saved at this
        // point, and a plain commit would throw.
        if (guideFragment != null){
            supportFragmentManager.beginTransaction()
                .remove(guideFragment!!)
                .commitAllowingStateLoss()
        }
        if (searchFragment != null){
            supportFragmentManager.beginTransaction()
                .remove(searchFragment!!)
                .commitAllowingStateLoss()
        }
        super.onDestroy()
    }

    /**
     * Shows the top indicator and hides the list indicator. Every fragment-switching method calls
     * hideIndicator first, so both disappear once the content is swapped.
     */
    fun showTopIndicator() {
        findViewById<ConstraintLayout>(R.id.cl_indicate_container).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_indicate_container).visibility = View.GONE
    }

    fun showIndicator() {
        findViewById<LinearLayout>(R.id.ll_indicate_container).visibility = View.VISIBLE
    }

    fun hideIndicator() {
        findViewById<ConstraintLayout>(R.id.cl_indicate_container).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_indicate_container).visibility = View.GONE
    }

    fun hideKeyboard() {
        val view = this@CitySearchActivity.window.peekDecorView()
        if (view != null) {
            // Only acts when the window already has a decor view, because peekDecorView returns
            // null instead of creating one.
            val manager = getSystemService("input_method") as InputMethodManager
            manager.hideSoftInputFromWindow(view.windowToken, 2)
        }
    }

    /**
     * Replaces the container with the ConfigResolver fragment and resets its arguments to the
     * query on every call. For example, typing "Par" then "Pari" leaves the argument as "Pari" on
     * the same instance.
     */
    fun showSearchFragment(search: String?) {
        this.hideIndicator()
        var fragment = searchFragment
        if (fragment == null) {
            fragment = ConfigResolver()
            this.searchFragment = fragment
        }
        val args = Bundle()
        args.putString("type_search_key", search)
        fragment.arguments = args
        currentState = stateSearch
        supportFragmentManager.beginTransaction()
            .replace(R.id.searchCityContainer, fragment)
            .commitAllowingStateLoss()
    }

    /**
     * The list is handed over as fragment arguments only when the fragment is first created; later
     * calls push the new list through setResults on the existing instance.
     */
    fun showResults(mResults: List<Results>) {
        hideIndicator()
        if (resultsFragment == null) {
            resultsFragment = ResultsFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList(
                "type_data_key",
                mResults as ArrayList<Results>
            )
            resultsFragment?.arguments = bundle
        } else {
            resultsFragment?.setResults(mResults)
        }
        currentState = stateResults
        supportFragmentManager.beginTransaction()
            .replace(R.id.searchCityContainer, resultsFragment!!)
            .commitAllowingStateLoss()
    }

    fun showHistoryFragment() {
        // Closes the keyboard before showing history; showGuideFragment reopens it when leaving
        // this state.
        hideKeyboard()
        hideIndicator()
        var fragment = historyFragment
        if (fragment == null) {
            fragment = HttpException()
            historyFragment = fragment
        }
        currentState = stateHistory
        supportFragmentManager.beginTransaction()
            .replace(R.id.searchCityContainer, fragment)
            .commitAllowingStateLoss()
    }

    fun showGuideFragment() {
        // Checks the old state before overwriting it, so only a return from history refocuses the
        // box and shows the keyboard.
        if (currentState == stateHistory) {
            val edEditText = findViewById<View>(R.id.et_search_bar_input_box) as EditText
            showKeyboard(edEditText)
        }
        hideIndicator()
        currentState = stateGuide
        var fragment = guideFragment
        if (fragment == null) {
            fragment = GuideFragment()
            this.guideFragment = fragment
            fragment.setListener(this)
        }
        // Only the exact value "guide" is forwarded; a null, empty or different extra leaves the
        // fragment's arguments unchanged.
        val type = getIntent().getStringExtra("type_guide_key")
        if (!TextUtils.isEmpty(type) && "guide" == type) {
            val args = Bundle()
            args.putString("type_guide_key", type)
            fragment.arguments = args
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.searchCityContainer, fragment)
            .commitAllowingStateLoss()
    }

    public override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results of permission requests and started activities are forwarded only to the guide
        // fragment, and only once it has been created.
        if (guideFragment != null) {
            guideFragment!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (guideFragment != null) {
            guideFragment!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    public override fun onBackPressed() {
        // Back in the history state returns to the guide instead of closing; every other state
        // falls through to the default behaviour.
        if (currentState == stateHistory) {
            showGuideFragment()
            return
        }
        super.onBackPressed()
    }

    override fun onDeferredChanged(deferred: Any?) {
        // The cast throws if deferred is not a Boolean; onCreate passes true.
        setSoftInputDeferred(deferred as Boolean)
    }

    public override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Each keystroke runs a full fragment replace. Empty text shows the guide, and anything
        // else shows the search fragment with the whole current text.
        if (TextUtils.isEmpty(s)) {
            showGuideFragment()
        } else {
            showSearchFragment(s.toString())
        }
        // The replace above commits asynchronously, so right after the first switch the search
        // fragment may not be added yet. In that case the query is pushed directly only if the
        // results fragment reports being added.
        if (searchFragment != null && !TextUtils.isEmpty(s)) {
            if (!searchFragment!!.isAdded) {
                if (resultsFragment != null && resultsFragment!!.isAdded) {
                    searchFragment!!.updateQuery(s.toString())
                }
            } else {
                searchFragment!!.updateQuery(s.toString())
            }
        }
        // Any non-empty text shows the clear icon and empty text hides it; for example, "a" gives
        // VISIBLE and "" gives INVISIBLE.
        findViewById<View>(R.id.iv_city_search_cancel).visibility = if (!TextUtils.isEmpty(s)) {
            val length = s.length
            if (length > 0) View.VISIBLE else View.INVISIBLE
        } else {
            View.INVISIBLE
        }
    }

    public override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    public override fun afterTextChanged(s: Editable) {
    }

    open val navigationBarHeight: Int
        /**
         * Retorna a altura da barra de navegação, ou 0 se não for encontrada.
         *
         */
        get() {
            // Looks up the platform's navigation_bar_height dimension by name. A missing resource
            // gives id 0 and the height stays 0, and any exception also leaves 0.
            val resources: Resources = applicationContext.getResources()
            var navigationBarHeight = 0
            try {
                val resourceId = resources.getIdentifier(
                    "navigation_bar_height",
                    "dimen", "android"
                )
                if (resourceId > 0) {
                    navigationBarHeight = resources.getDimensionPixelSize(resourceId)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return navigationBarHeight
        }

    // Mostrar o teclado
    fun showKeyboard(mSearchEditText: View?) {
        // Shows the keyboard only when the view actually took focus; a null argument throws at the
        // !! here.
        if (mSearchEditText!!.requestFocus()) {
            val mInputMethodManager =
                getSystemService("input_method") as InputMethodManager
            mInputMethodManager.showSoftInput(mSearchEditText, 1)
        }
    }

    open fun setSoftInputDeferred(softInputDeferred: Boolean) {
        this.softInputDeferred = softInputDeferred
    }

    @SuppressLint("SetTextI18n")
    fun setSearchText(name: String) {
        // Prepends name to whatever the box already holds, then places the cursor after the last
        // character. For example, name "Par" with text "is" gives "Paris" and cursor position 5.
        // The setText call also fires onTextChanged, so the shown fragment follows the new text.
        val sText =
            findViewById<EditText>(R.id.et_search_bar_input_box).getText().toString()
        findViewById<EditText>(R.id.et_search_bar_input_box).setText(name + sText)
        findViewById<EditText>(R.id.et_search_bar_input_box).setSelection(
            findViewById<EditText>(
                R.id.et_search_bar_input_box
            ).getText().length
        )
    }

    fun focusEditText(activity: Activity, wrapper: EditText) {
        // Makes the box focusable in both touch and non-touch modes before requesting focus, then
        // sets the window's soft input state so the keyboard is shown.
        wrapper.isFocusable = true
        wrapper.isFocusableInTouchMode = true
        wrapper.requestFocus()
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }
}
