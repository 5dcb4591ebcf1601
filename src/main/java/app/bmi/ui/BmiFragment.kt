/*
 * Runs a BMI calculator screen. When the view is created it seeds a gauge from a stored weight and
 * height, then wires up a gender radio group and a calculate button. The button switches between
 * two modes through hasResult: it either computes BMI from the height and weight inputs and locks
 * the fields, or clears the fields and unlocks them. Every view lookup goes through
 * findCachedViewById, whose cache is emptied when the view is destroyed, so a recreated layout is
 * looked up afresh. gender is set by the radio group and is read only when the gauge is next
 * updated.
 */
package app.bmi.ui

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import app.activity.ValueScaleView
import app.analytics2.DisplayUtils
import app.cache.MmkvStore
import app.startup.init.StringCipher
import app.system.util.ToastUtils
import app.ui.tabs.ResIdsTable2
import app.ui.tabs.ViewIds
import kotlinx.coroutines.runBlocking
import ui.fragment.LazyFragment
import java.text.DecimalFormat

class BmiFragment : LazyFragment() {

    /** Views already looked up by id. */
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /** Current gender selection, passed on to the gauge. */
    private var gender: Int = 1

    /**
     * True after a successful calculation; it decides whether the next click on the calculate
     * button resets the form or computes a result.
     */
    private var hasResult: Boolean = false

    override fun getLayoutRes() = ResIdsTable2.resId28
    override fun initView(savedInstanceState: Bundle?) = Unit

    /**
     * Dropping cached views is needed once the view hierarchy is gone; otherwise
     * findCachedViewById would return views from the destroyed layout.
     */
    override fun clearViews() {
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the fragment's view is set and findCachedViewById can resolve ids.
        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    /** Initialize UI components. */
    fun initViews() {
        val valueScale = findCachedViewById(ViewIds.valueScale) as ValueScaleView
        val weightKg = MmkvStore.accessor.getFloat(StringCipher.setExtraData(""))    // 体重 kg
        val heightCm = MmkvStore.accessor.getFloat(StringCipher.setExtraData(""))       // 身高 cm
        // Height is in centimetres, so its square divided by 10000 is in square metres. For
        // example, 65 kg at 170 cm gives 65 / 2.89 ≈ 22.5. A stored height of zero or less yields
        // 0 instead of a division by zero.
        val bmi = if (heightCm > 0) weightKg / ((heightCm * heightCm).toDouble() / 10000) else 0.0
        valueScale.updateValues(25f, 20f, 32f, bmi.toFloat(), gender)

        // Gender radio group
        (findCachedViewById(ViewIds.genderGroup) as RadioGroup)
            .setOnCheckedChangeListener { group, checkedId ->
                onGenderChanged(group, checkedId)
            }
        // Default selection
        (findCachedViewById(ViewIds.genderGroup) as RadioGroup).clearCheck()
        (findCachedViewById(ViewIds.genderGroup) as RadioGroup).check(ViewIds.defaultGenderOption)

        // Calculate button
        (findCachedViewById(ViewIds.calculateButton) as TextView).setOnClickListener {
            onCalculateClick(it)
        }

        // Value scale refresh listener
        valueScale.setOnRefreshValueListener { value ->
            setResultText(value)
        }
    }

    /** Gender change handler; compares the checked id. */
    private fun onGenderChanged(group: RadioGroup?, checkedId: Int) {
        // Only the genderOption id maps to 1; any other checked id, including -1 after clearCheck,
        // maps to 0. The gauge is not redrawn here, so the new value takes effect on the next
        // updateGauge call.
        gender = if (checkedId == ViewIds.genderOption) 1 else 0
    }

    /** Calculate button click. */
    private fun onCalculateClick(v: View) {
        // A click after a result clears all three inputs, restores the button label and makes the
        // fields editable again.
        if (hasResult) {
            // Reset to blank
            (findCachedViewById(
                ViewIds.ageInput
            ) as AppCompatEditText).setText("")
            (findCachedViewById(
                ViewIds.heightInput
            ) as AppCompatEditText).setText("")
            (findCachedViewById(
                ViewIds.weightInput
            ) as AppCompatEditText).setText("")
            (findCachedViewById(ViewIds.calculateButton) as TextView).text = StringCipher.setExtraData("")
            setInputsFocusable(true)
            hasResult = false
        } else {
            // Without an attached context no toast can be shown, so the click is ignored.
            val ctx = context ?: return
            // Validate all inputs filled
            if ((findCachedViewById(
                    ViewIds.ageInput
                ) as AppCompatEditText).text.toString().isEmpty()
            ) {
                // Each empty field stops the calculation with its own toast, checked in the order
                // age, height, weight; age is required but never used in the BMI math.
                ToastUtils.show(ctx, StringCipher.setExtraData(""), 0)
                return
            }
            if ((findCachedViewById(
                    ViewIds.heightInput
                ) as AppCompatEditText).text.toString().isEmpty()
            ) {
                ToastUtils.show(ctx, StringCipher.setExtraData(""), 0)
                return
            }
            if ((findCachedViewById(
                    ViewIds.weightInput
                ) as AppCompatEditText).text.toString().isEmpty()
            ) {
                ToastUtils.show(ctx, StringCipher.setExtraData(""), 0)
                return
            }
            // The fields are locked before parsing, so the values on screen stay the ones the
            // result was computed from.
            setInputsFocusable(false)

            // A missing view falls back to a height of 0.
            val heightCm =
                (findCachedViewById(ViewIds.heightInput) as AppCompatEditText?)
                    ?.text?.toString()
                    ?.let { DisplayUtils.parseInt(it) }
                    ?: 0
            val weightKg =
                (findCachedViewById(
                    ViewIds.weightInput
                ) as AppCompatEditText?)?.text?.toString()?.let { DisplayUtils.parseInt(it) }
                    ?: 0

            // An Int weight divided by a Double gives a Double; a height of 0 gives a BMI of 0
            // rather than infinity.
            val bmi = if (heightCm > 0) {
                weightKg / (heightCm * heightCm / 10000.0)
            } else 0.0

            updateGauge(bmi)
            (findCachedViewById(ViewIds.calculateButton) as TextView).setText(StringCipher.setExtraData(""))
            // Set last, after the gauge and the label are updated, so the next click takes the
            // reset branch.
            hasResult = true
        }
    }

    /** Update result text. */
    private fun setResultText(text: String?) {
        (findCachedViewById(ViewIds.resultText) as TextView)
            .setText(text)
    }

    /** Update gauge and BMI text. */
    fun updateGauge(bmi: Double) {
        runBlocking {
            val valueScale = findCachedViewById(ViewIds.valueScale) as ValueScaleView
            val maxVal: Float
            val minVal: Float
            val normalMax: Float
            // Gender 0 uses the bounds 25, 20 and 32, and any other value uses 24, 18.5 and 30;
            // they are passed to updateValues as maxVal, minVal, normalMax.
            if (gender == 0) {
                maxVal = 25f; minVal = 20f; normalMax = 32f
            } else {
                maxVal = 24f; minVal = 18.5f; normalMax = 30f
            }
            valueScale.updateValues(maxVal, minVal, normalMax, bmi.toFloat(), gender)
            val df = DecimalFormat(StringCipher.setExtraData(""))
            (findCachedViewById(ViewIds.bmiText) as TextView)
                .setText(df.format(bmi).toString())
        }
    }

    /** Set focusable state on all three inputs. */
    fun setInputsFocusable(focusable: Boolean) {
        (findCachedViewById(ViewIds.ageInput) as AppCompatEditText).apply {
            // Both flags are set, so a locked field can be focused neither by keyboard navigation
            // nor by touch.
            setFocusable(focusable); setFocusableInTouchMode(focusable)
        }
        (findCachedViewById(ViewIds.weightInput) as AppCompatEditText).apply {
            setFocusable(focusable); setFocusableInTouchMode(focusable)
        }
        (findCachedViewById(ViewIds.heightInput) as AppCompatEditText).apply {
            setFocusable(focusable); setFocusableInTouchMode(focusable)
        }
    }

    /** Looks up a view by id, caching it once found. */
    fun findCachedViewById(id: Int): View? {
        val cache = viewCache
        val cached = cache[id]
        if (cached != null) return cached
        // A null root view means the fragment currently has no layout; nothing is cached in that
        // case, so a later call retries the lookup.
        val found = view?.findViewById<View>(id) ?: return null
        cache[id] = found
        return found
    }
}
