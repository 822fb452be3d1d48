/*
 * Renders each order record into a printable waybill bitmap. For every order it inflates a memo
 * layout, fills in the barcode, sender, receiver, COD and remark fields, lays the view out at a
 * fixed width and captures it with BitmapUtil.loadBitmapFromView. layoutView gives the unattached
 * view its size, and getString turns null into an empty string. An exception on one order is
 * printed and that order is skipped, so the returned list can be shorter than the input and its
 * positions need not match the input's.
 */
package com.obreno.thacustomer.uitls

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.google.zxing.WriterException
import com.obreno.thacustomer.bean.OrderHistory
import com.obreno.thacustomer.mk.UserInfoMk

object SaveImageUtils {

    fun saveImage(list: List<OrderHistory>, context: Context): ArrayList<Bitmap> {

        val listBitmap = ArrayList<Bitmap>()
        //循环打印快递单
        for (i in list.indices) {
            // The layout is inflated with a null parent, so it is never attached to a window and
            // must be measured and laid out by hand before it can be drawn.
            val layout = LayoutInflater.from(context).inflate(com.obreno.thacustomer.R.layout.layout_bitmap_print_memo, null)
            val ll_all: LinearLayout = layout.findViewById(com.obreno.thacustomer.R.id.ll_all)

            val iv1 = layout.findViewById<ImageView>(com.obreno.thacustomer.R.id.iv1)
            val tv1 = layout.findViewById<TextView>(com.obreno.thacustomer.R.id.tv1)
            val tv2 = layout.findViewById<TextView>(com.obreno.thacustomer.R.id.tv2)
            val tv3 = layout.findViewById<TextView>(com.obreno.thacustomer.R.id.tv3)
            val tv4 = layout.findViewById<TextView>(com.obreno.thacustomer.R.id.tv4)
            val tv5 = layout.findViewById<TextView>(com.obreno.thacustomer.R.id.tv5)
            val tv6 = layout.findViewById<TextView>(com.obreno.thacustomer.R.id.tv6)
            val tv7 = layout.findViewById<TextView>(com.obreno.thacustomer.R.id.tv7)
            val tv8 = layout.findViewById<TextView>(com.obreno.thacustomer.R.id.tv8)
            val tv9 = layout.findViewById<TextView>(com.obreno.thacustomer.R.id.tv9)
            val tv10 = layout.findViewById<TextView>(com.obreno.thacustomer.R.id.tv10)
            val ll_cod = layout.findViewById<LinearLayout>(com.obreno.thacustomer.R.id.ll_cod)
            val ll_remark = layout.findViewById<LinearLayout>(com.obreno.thacustomer.R.id.ll_remark)
            val tv_flag = layout.findViewById<TextView>(com.obreno.thacustomer.R.id.tv_flag)
            val iv_logo = layout.findViewById<ImageView>(com.obreno.thacustomer.R.id.iv_logo)
            val ll_logo = layout.findViewById<LinearLayout>(com.obreno.thacustomer.R.id.ll_logo)

            try {
                val info = list[i]
                //运单号
                var waybillNo: String
                // An empty, null or literal "null" mailNo falls back to orderId, which itself
                // falls back to an empty string; for example, a mailNo of "null" with orderId "A1"
                // prints "A1".
                waybillNo = if ("null" == info.mailNo || info.mailNo.isNullOrEmpty()) {
                    info.orderId.orEmpty()
                } else {
                    info.mailNo.orEmpty()
                }
                //生成条形码
                try {
                    // A WriterException only leaves the barcode blank, and the rest of this
                    // waybill still renders.
                    iv1.setImageBitmap(BitmapUtil.CreateOneDCode(waybillNo, 600, 100))
                } catch (e: WriterException) {
                    Log.i("print", "打印异常")
                    e.printStackTrace()
                }


                //运单号
                tv1.text = waybillNo

                //发件人姓名
                tv3.text = getString(info.senderName) + "\n" + getString(info.senderPhone)


                //发件人地址
                val sendStr = (getString(info.senderTownName) + " "
                        + getString(info.senderAreaName) + " "
                        + getString(info.senderCityName) + " "
                        + getString(info.senderPostCode))

                // The street address comes first, then town, area, city and post code separated by
                // spaces; missing parts become empty strings, which leaves doubled spaces.
                tv4.text = getString(info.senderAddr) + " " + sendStr


                //收件人姓名
                tv6.text = getString(info.receiverName) + "\n" + getString(info.receiverPhone)

                //收件人地址
                val recStr = ((getString(info.receiverTownName) + " "
                        + getString(info.receiverAreaName) + " "
                        + getString(info.receiverCityName)) + " "
                        + getString(info.receiverPostCode))
                tv7.text = getString(info.receiverAddr) + " " + recStr

                //COD
                val cod = info.cod
                if (cod != null && "null" != cod) {
                    if (!cod.isNullOrEmpty()) {
                        if (UserInfoMk.getVipType()) {
                            if (cod.toDouble() > 0) {
                                tv9.text = info.cod + " THB"
                            } else {
                                ll_cod.visibility = View.GONE
                            }
                        } else {
                            ll_cod.visibility = View.GONE
                        }
                    } else {
                        ll_cod.visibility = View.GONE
                    }
                } else {
                    ll_cod.visibility = View.GONE
                }


                //Remark
                if (TextUtils.isEmpty(info.note) || "null" == info.note) {
                    ll_remark.visibility = View.GONE
                } else {
                    tv10.text = info.note
                }

                tv_flag.text = "jtexpress.co.th"

                iv_logo.setBackgroundResource(com.obreno.thacustomer.R.mipmap.logo_print)
                //动态添加子view
                val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                lp.setMargins(5, 0, 5, 0)
                val item = LinearLayout(context)
                item.layoutParams = lp
                item.setBackgroundColor(context.resources.getColor(com.obreno.thacustomer.R.color.white))
                item.setPadding(5, 0, 5, 0)
                item.orientation = LinearLayout.VERTICAL
                // ll_all is measured with no size limits before the extra child is added, so that
                // child is not part of this measurement.
                ll_all.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                ll_all.addView(item)


                // 375 pixels sets the width of every waybill bitmap.
                layoutView(layout, 375, ll_all.measuredHeight)
                listBitmap.add(BitmapUtil.loadBitmapFromView(layout))
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        return listBitmap
    }

    /**
     * The width is forced to exactly the given pixels and the height is left unbounded, so the
     * view takes its content height; it is then placed at the origin with that measured size,
     * giving the unattached view a non-zero area to draw.
     */
    private fun layoutView(v: View, width: Int, height: Int) {
        // 整个View的大小 参数是左上角 和右下角的坐标
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        v.layout(0, 0, v.measuredWidth, v.measuredHeight)
    }


    /**
     * 去掉 null
     */
    private fun getString(str: String?): String {

        // Only null and empty are mapped to ""; the literal text "null" is returned unchanged.
        if (!str.isNullOrEmpty()) return str

        return ""
    }
}
