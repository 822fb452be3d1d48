/*
 * Shows Thai, English and Chinese language rows, each opening a LanguageDialogFragment built with
 * code 1, 2 or 3. On setup it reads the saved code from LanguageSPUtil and marks the matching
 * check box by swapping its background. setSelectCheck only walks checkViewList, so the list must
 * be filled before any highlight call.
 */
package com.obreno.thacustomer.ui.activity

import android.view.View
import android.widget.CheckBox
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizActivity
import com.obreno.thacustomer.base.BizViewModel
import com.obreno.thacustomer.databinding.ActivityLanguageSettingBinding
import com.obreno.thacustomer.dialog.LanguageDialogFragment
import com.obreno.thacustomer.uitls.LanguageSPUtil

class LanguageSettingActivity : BizActivity<BizViewModel, ActivityLanguageSettingBinding>() {

    override fun providerVMClass(): Class<BizViewModel>? {
        return BizViewModel::class.java
    }

    /**
     * 被选中的按钮添加到List<CheckBox>中,
     * 后期修改下面的方法只需要将新增的按钮添加到List<CheckBox>即可
     */
    private val checkViewList = ArrayList<CheckBox>();

    override fun layoutId(): Int {
        return R.layout.activity_language_setting;
    }

    override fun initSetup() {
        mBinding.toolbar.setTitle(getString(R.string.language_settings))
        mBinding.toolbar.finish(this)

        //泰文
        mBinding.llTh.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Code 1 is also the value that initSetup maps to cbTh when it reads the saved
                // language back.
                LanguageDialogFragment.newInstance(1).show(this@LanguageSettingActivity)
            }

        })
        //英文
        mBinding.llEn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                LanguageDialogFragment.newInstance(2).show(this@LanguageSettingActivity)
            }
        })
        //中文
        mBinding.llZh.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                LanguageDialogFragment.newInstance(3).show(this@LanguageSettingActivity)
            }

        })
        // An empty list would make setSelectCheck change nothing.
        checkViewList.add(mBinding.cbTh)
        checkViewList.add(mBinding.cbEn)
        checkViewList.add(mBinding.cbZh)


        val selectLanguage = LanguageSPUtil.getInstance(this).getSelectLanguage()
        setSelectCheck(selectLanguage)
        // Only codes 1, 2 and 3 have a branch. For example, stored 2 highlights cbEn, while any
        // other code leaves the backgrounds set by the call above.
        when (selectLanguage) {
            1 ->{
                setSelectCheck(mBinding.cbTh.id)
            }
            2 ->
            {
                setSelectCheck(mBinding.cbEn.id)
            }
            3 ->
            {
                setSelectCheck(mBinding.cbZh.id)
            }
        }
    }

    /**
     * Gives circle1 to the listed box whose id equals viewId and circle3 to every other box, so at
     * most one looks selected.
     */
    private fun setSelectCheck(viewId: Int) {
        for (i in 0 until checkViewList.size) {
            if (checkViewList.get(i).id == viewId) {
                checkViewList.get(i).background = resources.getDrawable(R.mipmap.circle1)
            } else {
                checkViewList.get(i).background = resources.getDrawable(R.mipmap.circle3)
            }

        }
    }
}
