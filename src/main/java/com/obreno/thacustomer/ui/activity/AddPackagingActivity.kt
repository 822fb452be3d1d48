/*
 * Form for adding a packaging size or editing an existing one, with a name and whole-number
 * length, width and height. A non-null data prefills the fields and switches the title to edit
 * mode. On start it loads limits from PackagingViewModel into maxLength (one side) and maxNum (sum
 * of sides). Watchers on the three dimension fields enforce these limits and show the running sum.
 * Submitting builds a new PackagingBean and passes it to addData; on success the activity returns
 * RESULT_OK and finishes.
 */
package com.obreno.thacustomer.ui.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.obreno.baselib.setVisible
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizActivity
import com.obreno.thacustomer.base.UiState
import com.obreno.thacustomer.bean.MaxValue
import com.obreno.thacustomer.bean.PackagingBean
import com.obreno.thacustomer.databinding.ActivityAddPackagingBinding
import com.obreno.thacustomer.viewmodel.PackagingViewModel

class AddPackagingActivity : BizActivity<PackagingViewModel, ActivityAddPackagingBinding>() {
    @JvmField
    var data : PackagingBean? = PackagingBean()
    /**
     * Stays 0 until the limits load, and the watchers skip a limit while it is 0.
     */
    private var maxLength: Double = 0.0
    private var maxNum: Double = 0.0
    override fun providerVMClass(): Class<PackagingViewModel>? {
        return PackagingViewModel::class.java
    }

    override fun initSetup() {
        mBinding.apply {
            toolbar.setTitle(getString(R.string.packaging_material_add))
            toolbar.finish(this@AddPackagingActivity)
            tvDefine.setOnClickListener { addPacking() }
            data?.let {
                toolbar.setTitle(getString(R.string.edit) + getString(R.string.packaging_material) )
                etName.setText(it.fname)
                etLength.setText(it.flong.toString())
                etWidth.setText(it.fwidth.toString())
                etHigh.setText(it.fheight.toString())
                rlLwhsum.setVisible(true)
                tvSum.text = (it.flong.toInt() + it.fwidth.toInt() + it.fheight.toInt()).toString() + "CM"
            }
            // The watchers are attached after the prefill, so the setText calls above do not fire
            // them; this is why tvSum is filled by hand.
            TextChanged(etLength)
            TextChanged(etWidth)
            TextChanged(etHigh)
        }
        getValueLimit()
    }

    private fun getValueLimit() {
        mViewModel.uiState.value = UiState.Loading
        mViewModel.getRatesLimit(
            getValueLimitSuccess(),
            getValueLimitFailed()
        )
    }

    /**
     * Converts the server limits to Double: maxLength caps each side and maxSum caps length +
     * width + height.
     */
    fun getValueLimitSuccess(): (MaxValue) -> Unit = {
        mViewModel.uiState.value = UiState.Normal
        it?.let {
            this@AddPackagingActivity.maxLength = it.maxLength.toDouble()
            this@AddPackagingActivity.maxNum = it.maxSum.toDouble()
        }
    }

    fun getValueLimitFailed(): (Int, String) -> Unit = { _, _ ->
        mViewModel.uiState.value = UiState.Normal
    }
    private fun addPacking() {
        val name = mBinding.etName.text.toString()
        val length = mBinding.etLength.text.toString()
        val width = mBinding.etWidth.text.toString()
        val high = mBinding.etHigh.text.toString()
        // All four fields are required, and the dimensions are parsed with toInt, so they must
        // hold whole numbers.
        if(name.isNotEmpty() && length.isNotEmpty() && width.isNotEmpty() && high.isNotEmpty()){
           val map = PackagingBean().apply {
               fname = name
               flong = length.toInt()
               fwidth = width.toInt()
               fheight = high.toInt()
           }
            data?.let {
                // Copying fid from the edited entry is the only thing that separates an edit from
                // an add here. In add mode fid keeps the PackagingBean() default.
                map.fid = data!!.fid
            }
            mViewModel.uiState.value = UiState.Loading
            mViewModel.addData(
                map,
                addPackingSuccess(),
                addPackingFailed()
            )

        } else {
            toast(getString(R.string.incomplete_input))
        }
    }

    fun addPackingSuccess(): (PackagingBean) -> Unit = {
        mViewModel.uiState.value = UiState.Normal
        setResult(RESULT_OK)
        finish()
    }
    /**
     * Only the message (the second argument) is used, and it is shown as a toast.
     */
    fun addPackingFailed(): (Int, String) -> Unit = { _, it ->
        mViewModel.uiState.value = UiState.Normal
        it?.let {
            toast(it)
        }
    }

    private fun TextChanged(editText: EditText) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                calculationVolumeWeight(editText)
            }

            override fun afterTextChanged(p0: Editable?) {
                val str = p0.toString()
                if (str.isNotEmpty()) {
                    // With maxLength 120, typing "150" replaces the text with "120" and moves the
                    // cursor to the end. That setText fires the watcher again, but 120 is not >
                    // 120, so it stops there.
                    if (maxLength > 0 && str.toDouble() > maxLength!!) {
                        editText.setText(maxLength!!.toInt().toString())
                        editText.setSelection(editText.text.toString().length)
                        calculationVolumeWeight(editText)
                    }
                }
            }
        })
    }

    private fun calculationVolumeWeight(editText: EditText) {
        val length = mBinding.etLength.text.toString()
        val width = mBinding.etWidth.text.toString()
        val high = mBinding.etHigh.text.toString()
        if (length.isNotEmpty() && width.isNotEmpty() && high.isNotEmpty()) {
            val longs = if (!TextUtils.isEmpty(length)) length.toInt() else 0
            val width = if (!TextUtils.isEmpty(width)) width.toInt() else 0
            val height = if (!TextUtils.isEmpty(high)) high.toInt() else 0
            // With maxNum 300, sides 120 + 100 + 90 = 310 clear the field just edited and show the
            // limit in a toast. The clear fires the watcher again, and the empty field hides the
            // sum row.
            if (maxNum > 0 && longs + width + height > maxNum!!) {
                editText.setText("")
                toast(getString(R.string.cod_cannot_be_greater).format(maxNum.toInt().toString()))
            } else {
                val volume = longs + width + height
                mBinding.rlLwhsum.setVisible(true)
                mBinding.tvSum.text = volume.toString() + " CM"
            }
        } else {
            mBinding.rlLwhsum.visibility = View.INVISIBLE
            mBinding.tvSum.text = ""
        }
    }
    override fun layoutId(): Int = R.layout.activity_add_packaging
}
