/*
 * Shows a privacy policy dialog anchored at the bottom of the screen, with its body, title and two
 * button labels in English, Chinese or Thai. On setup the fragment finds its views and reads the
 * saved language code. It fills the texts from the matching HTML string and label set, then
 * highlights that language's tab. Tapping a language tab swaps every text through setLan and moves
 * the highlight through setTextColor, and both are keyed by the same three codes. Agreeing
 * dismisses the dialog and then notifies an optional OnAgreeListener, while disagreeing dismisses
 * it and calls exitApp on the shared ActivityManager.
 */
package com.obreno.thacustomer.dialog

import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.obreno.thacustomer.R
import com.obreno.thacustomer.uitls.ActivityManager
import com.obreno.thacustomer.uitls.LanguageSPUtil
import com.obreno.thacustomer.views.BaseDialogFragment

/**
 * The layout id and size fractions come from the overrides below. View lookup and listener wiring
 * all happen in initViewAndData, so the nullable view fields stay null until that runs.
 */
class PrivacyPolicyDialogFragment : BaseDialogFragment() {

    /**
     * Called after the dialog is dismissed when the user taps the agree label, and null means
     * agreeing only closes the dialog. Direct assignment and setOnClickListener both write this
     * same field, and the latest write wins.
     */
    var agreeListener: OnAgreeListener? = null
    /**
     * Filled by findViewById in initViewAndData. Later code uses !! on the three tab fields, so
     * the layout must contain all three tab ids or setup throws.
     */
    private var tv_content: TextView? = null
    private var tv_en: TextView? = null
    private var tv_zh: TextView? = null
    private var tv_th: TextView? = null
    private var tv_title: TextView? = null
    private var tv_disagree: TextView? = null
    private var tv_agree: TextView? = null

    /**
     * Thai policy body as HTML. Like the other two bodies it goes through Html.fromHtml, so its
     * <br> and <b> tags set the line breaks and bold headings, while the embedded \n characters
     * count only as whitespace.
     */
    private val th ="<br>บริการนี้ให้บริการโดย Acme Parcel โดยไม่มีค่าใช้จ่ายและมีไว้สำหรับการใช้งาน</br>\n" +
            "<br>หน้านี้ใช้เพื่อแจ้งให้ผู้เยี่ยมชมทราบเกี่ยวกับนโยบายของเราเกี่ยวกับการรวบรวมการใช้และการเปิดเผยข้อมูลส่วนบุคคลหากมีใครตัดสินใจใช้บริการของเรา</br>\n" +
            "<br>หากคุณเลือกใช้บริการของเราแสดงว่าคุณยอมรับการรวบรวมและการใช้ข้อมูลที่เกี่ยวข้องกับนโยบายนี้ข้อมูลส่วนบุคคลที่เรารวบรวมนั้นใช้เพื่อจัดหาและปรับปรุงบริการ เราจะไม่ใช้หรือแบ่งปันข้อมูลของคุณกับใครยกเว้นตามที่อธิบายไว้ในนโยบายความเป็นส่วนตัวนี้</br>\n" +
            "<br>ข้อกำหนดที่ใช้ในนโยบายความเป็นส่วนตัวนี้มีความหมายเช่นเดียวกับในข้อกำหนดและเงื่อนไขของเราซึ่งสามารถเข้าถึงได้ที่Acme Parcel เว้นแต่จะกำหนดไว้เป็นอย่างอื่นในนโยบายความเป็นส่วนตัวนี้</br>\n" +
            "\n" +
            "<br><br><b>การรวบรวมและใช้ข้อมูล\n" +
            "</b></br></br>\n" +
            "<br><br>เพื่อประสบการณ์ที่ดียิ่งขึ้นในขณะที่ใช้บริการของเราเราอาจต้องการให้คุณให้ข้อมูลที่สามารถระบุตัวบุคคลได้ซึ่งรวมถึงแต่ไม่ จำกัดเพียงข้อมูลแอปพลิเคชันที่ติดตั้งชื่ออุปกรณ์เวอร์ชันระบบปฏิบัติการข้อมูลตำแหน่งที่อยู่หมายเลขติดต่ออีเมลที่อยู่ภาพถ่ายรูปภาพและอื่น ๆข้อมูลที่เราร้องขอจะถูกเก็บไว้โดยเราและใช้ตามที่อธิบายไว้ในนโยบายความเป็นส่วนตัวนี้แอปนี้ใช้บริการของบุคคลที่สามที่อาจรวบรวมข้อมูลที่ใช้ระบุตัวตนของคุณ</br></br>\n" +
            "<br><br><b>บันทึกข้อมูล</b></br></br>\n" +
            "\n" +
            "<br><br>เราต้องการแจ้งให้คุณทราบว่าเมื่อใดก็ตามที่คุณใช้บริการของเราในกรณีที่เกิดข้อผิดพลาดในแอปเราจะรวบรวมข้อมูลและข้อมูล(ผ่านผลิตภัณฑ์ของบุคคลที่สาม) ในโทรศัพท์ของคุณที่เรียกว่า Log Data ข้อมูลบันทึกนี้อาจรวมถึงข้อมูลเช่นที่อยู่ Internet Protocol (“ IP”)ของอุปกรณ์ของคุณชื่ออุปกรณ์เวอร์ชันระบบปฏิบัติการ การกำหนดค่าของแอปเมื่อใช้บริการของเราเวลาวันที่ที่คุณใช้บริการและสถิติอื่น ๆ .</br></br>\n" +
            "\n" +
            "<br><br><b>ผู้ให้บริการ</b></br></br>\n" +
            "\n" +
            "<br><br>เราอาจว่าจ้าง บริษัท และบุคคลภายนอกเนื่องจากเหตุผลดังต่อไปนี้:</br></br>\n" +
            "<br>เพื่ออำนวยความสะดวกในการบริการของเรา</br>\n" +
            "<br>เพื่อให้บริการในนามของเรา</br>\n" +
            "<br>เพื่อดำเนินการบริการที่เกี่ยวข้องกับบริการ</br>\n" +
            "<br>เพื่อช่วยเราในการวิเคราะห์การใช้บริการของเรา</br></br>\n" +
            "<br>เราต้องการแจ้งให้ผู้ใช้บริการนี้ทราบว่าบุคคลที่สามเหล่านี้สามารถเข้าถึงข้อมูลส่วนบุคคลของคุณได้เหตุผลคือเพื่อปฏิบัติภารกิจที่ได้รับมอบหมายในนามของเราอย่างไรก็ตามพวกเขาจะไม่เปิดเผยหรือใช้ข้อมูลเพื่อวัตถุประสงค์อื่นใด</br>\n" +
            "\n" +
            "<br><br><b>ความปลอดภัย</b></br></br>\n" +
            "\n" +
            "<br><br>เราให้ความสำคัญกับความไว้วางใจของคุณในการให้ข้อมูลส่วนบุคคลของคุณกับเราดังนั้นเราจึงพยายามอย่างยิ่งที่จะใช้วิธีการปกป้องข้อมูลที่ยอมรับได้ในเชิงพาณิชย์แต่โปรดจำไว้ว่าไม่มีวิธีการส่งผ่านอินเทอร์เน็ตหรือวิธีการจัดเก็บข้อมูลอิเล็กทรอนิกส์ที่ปลอดภัยและเชื่อถือได้100% และเราไม่สามารถรับประกันความปลอดภัยได้อย่างสมบูรณ์</br></br>\n" +
            "\n" +
            "<br><br><b>ความเป็นส่วนตัวของเด็ก</b></br></br>\n" +
            "\n" +
            "<br><br>บริการเหล่านี้ไม่ได้กล่าวถึงใครก็ตามที่อายุต่ำกว่า 13 ปีเราจะไม่รวบรวมข้อมูลส่วนบุคคลที่สามารถระบุตัวตนได้จากเด็กอายุต่ำกว่า 13ปีโดยเจตนาในกรณีที่เราพบว่าเด็กอายุต่ำกว่า 13 ปีให้ข้อมูลส่วนบุคคลแก่เราเราจะลบข้อมูลนี้ออกจากเซิร์ฟเวอร์ของเราทันทีหากคุณเป็นพ่อแม่หรือผู้ปกครองและคุณทราบว่าบุตรหลานของคุณได้ให้ข้อมูลส่วนบุคคลแก่เราโปรดติดต่อเราเพื่อให้เราดำเนินการที่จำเป็นต่อไป</br></br>\n" +
            "\n" +
            "<br><br><b>การเปลี่ยนแปลงนโยบายความเป็นส่วนตัวนี้</b></br></br>\n" +
            "\n" +
            "<br><br>เราอาจปรับปรุงนโยบายความเป็นส่วนตัวเป็นครั้งคราวดังนั้นคุณควรตรวจสอบหน้านี้เป็นระยะเพื่อดูการเปลี่ยนแปลง เราจะแจ้งให้คุณทราบถึงการเปลี่ยนแปลง โดยโพสต์นโยบายความเป็นส่วนตัวใหม่ในหน้านี้</br></br>\n" +
            "\n" +
            "<br>นโยบายนี้มีผลบังคับใช้ในปี 2021-01-14</br>\n" +
            "\n" +
            "<br><br><b>ติดต่อเรา</b></br></br>\n" +
            "\n" +
            "<br><br>หากคุณมีคำถามหรือข้อเสนอแนะเกี่ยวกับนโยบายความเป็นส่วนตัวของเราโปรดติดต่อเราได้ที่privacy@mail.example</br></br>"

    /**
     * English body, with the same section order and markup as the Thai and Chinese strings, so
     * switching tabs keeps the same arrangement of headings.
     */
    private val en = "<br>This SERVICE is provided by" +
            "Acme Parcel at no cost and is intended for use as is.</br>\n" +
            "<br>This page is used to inform visitors regarding our " +
            "policies with the collection, use, and disclosure of Personal Information if anyone decided to use our " +
            "Service.</br>\n" +
            "<br>If you choose to use our Service, then you agree to the " +
            "collection and use of information in relation to this policy. The Personal Information that we collect is " +
            "used for providing and improving the Service. We will not use or share your information with anyone " +
            "except as described in this Privacy Policy.</br>\n" +
            "<br>The terms used in this Privacy Policy have the same meanings as in our " +
            "Terms and Conditions, which is accessible at Acme Parcel unless otherwise " +
            "defined in this Privacy Policy.</br>\n" +
            "\n" +
            "<br><br><b>Information Collection and Use\n" +
            "</b></br></br>\n" +
            "<br><br>For a better experience, while using our Service, we " +
            "may require you to provide us with certain personally identifiable information, including but not limited to " +
            "Installed Applications information,device name, operating system version,location information,addresses,contact numbers,e-mail addresses,photos,images and others. " +
            "The information that we request will be retained by us and used as described in this privacy " +
            "policy.The app does use third party services that may collect information used to identify " +
            "you.Link to privacy policy of third party service providers used by the " +
            "app</br></br>\n" +
            "<br><br><b>Log Data</b></br></br>\n" +
            "\n" +
            "<br><br>We want to inform you that whenever you use our Service, in " +
            "a case of an error in the app we collect data and information (through third party " +
            "products) on your phone called Log Data. This Log Data may include information such " +
            "as your device Internet Protocol (“IP”) address, device name, operating system " +
            "version, the configuration of the app when utilizing our Service, the time and date of " +
            "your use of the Service, and other statistics.</br></br>\n" +
            "\n" +
            "<br><br><b>Service Providers</b></br></br>\n" +
            "\n" +
            "<br><br>We may employ third-party companies and individuals due to the following " +
            "reasons:</br></br>\n" +
            "<br>To facilitate our Service;</br>\n" +
            "<br>To provide the Service on our behalf;</br>\n" +
            "<br>To perform Service-related services; or</br>\n" +
            "<br>To assist us in analyzing how our Service is used.</br></br>\n" +
            "<br>We want to inform users of this Service that these third parties have " +
            "access to your Personal Information. The reason is to perform the tasks assigned to them on " +
            "our behalf. However, they are obligated not to disclose or use the information for any " +
            "other purpose.</br>\n" +
            "\n" +
            "<br><br><b>Security</b></br></br>\n" +
            "\n" +
            "<br><br>We value your trust in providing us your Personal Information, thus we " +
            "are striving to use commercially acceptable means of protecting it. But remember that no " +
            "method of transmission over the internet, or method of electronic storage is 100% secure and " +
            "reliable, and we cannot guarantee its absolute security.</br></br>\n" +
            "\n" +
            "<br><br><b>Children’s Privacy</b></br></br>\n" +
            "\n" +
            "<br><br>These Services do not address anyone under the age of 13." +
            "We do not knowingly collect personally identifiable information from children under 13. In the case we discover that " +
            "a child under 13 has provided us with personal information, we immediately " +
            "delete this from our servers. If you are a parent or guardian and you are aware that your " +
            "child has provided us with personal information, please contact us so that we will be " +
            "able to do necessary actions.</br></br>\n" +
            "\n" +
            "<br><br><b>Changes to This Privacy Policy</b></br></br>\n" +
            "\n" +
            "<br><br>We may update our Privacy Policy from time to time. Thus, you are " +
            "advised to review this page periodically for any changes. We will notify you of any changes " +
            "by posting the new Privacy Policy on this page.</br></br>\n" +
            "\n" +
            "<br>This policy is effective as of 2021-01-14</br>\n" +
            "\n" +
            "<br><br><b>Contact Us</b></br></br>\n" +
            "\n" +
            "<br><br>If you have any questions or suggestions about our " +
            "Privacy Policy, do not hesitate to contact us at privacy@mail.example.</br></br>"

    /**
     * Chinese body, shown for the "zh" code both at startup and from the Chinese tab.
     */
    private val zh="<br>此服务由Acme Parcel免费提供，仅供使用。</br>\n" +
            "<br>如果有人决定使用我们的服务，则此页面用于告知访问者我们关于收集，使用和披露个人信息的政策</br>\n" +
            "<br>如果您选择使用我们的服务，则表示您同意与本政策相关的信息收集和使用。我们收集的个人信息用于提供和改善服务。除本隐私政策中所述外，我们不会与任何人使用或共享您的信息。</br>\n" +
            "<br>除非本隐私政策另有规定，否则本隐私政策中使用的术语与我们的条款与条件具有相同的含义，可以在Acme Parcel上访问它们。</br>\n" +
            "\n" +
            "<br><br><b>信息的收集和使用\n" +
            "</b></br></br>\n" +
            "<br><br>为了在使用我们的服务时获得更好的体验，我们可能会要求您提供个人身份信息，包括但不限于已安装的应用程序数据，设备名称，操作系统版本，位置信息。地址，联系电话，电子邮件地址，照片，图像等。我们要求的信息将由我们存储并按照本隐私政策的规定使用。此应用使用第三方服务，这些服务可能会收集用于识别您身份的信息。</br></br>\n" +
            "<br><br><b>保存数据</b></br></br>\n" +
            "\n" +
            "<br><br>我们想通知您，无论您何时使用我们的服务，如果出现应用错误，我们都会收集信息和 此日志数据可能包括诸如设备的Internet协议（“IP”）地址，设备名称，操作系统版本以及有关设备的其他信息之类的信息。使用我们的服务时配置应用程序 您使用服务的时间，日期以及其他统计信息。</br></br>\n" +
            "\n" +
            "<br><br><b>服务提供者</b></br></br>\n" +
            "\n" +
            "<br><br>我们可能出于以下原因雇用公司和第三方：</br></br>\n" +
            "<br>为了方便我们的服务</br>\n" +
            "<br>代表我们提供服务</br>\n" +
            "<br>执行与服务相关的服务或</br>\n" +
            "<br>为了帮助我们分析我们如何使用我们的服务</br></br>\n" +
            "<br>我们想通知此服务的用户，这些第三方有权访问您的个人信息。原因是代表我们执行分配的任务。但是，他们不会出于任何其他目的透露或使用该信息。</br>\n" +
            "\n" +
            "<br><br><b>安全</b></br></br>\n" +
            "\n" +
            "<br><br>我们重视您对向我们提供您的个人信息的信任，因此我们将尽一切努力使用商业上可接受的数据保护方法。但是请记住，没有100％安全可靠的电子存储方法或电子存储方法，我们不能保证其完全安全。</br></br>\n" +
            "\n" +
            "<br><br><b>儿童隐私</b></br></br>\n" +
            "\n" +
            "<br><br>这些服务不针对13岁以下的任何人。如果我们发现13岁以下的儿童，我们不会有意收集13岁以下儿童的个人身份信息。提供给我们的个人信息，我们将立即从服务器中删除此信息。如果您是父母或监护人，并且您知道孩子已向我们提供了个人信息，请与我们联系，以便我们采取必要的措施。</br></br>\n" +
            "\n" +
            "<br><br><b>本隐私政策的变更</b></br></br>\n" +
            "\n" +
            "<br><br>我们可能会不时更新本隐私政策。因此，您应该定期检查此页面以进行更改。我们将通知您更改。在此页面上发布新的隐私政策。</br></br>\n" +
            "\n" +
            "<br>这项政策将于2021年1月14日生效。</br>\n" +
            "\n" +
            "<br><br><b>联系我们</b></br></br>\n" +
            "\n" +
            "<br><br>如果您对我们的隐私政策有任何疑问或建议，请通过以下方式与我们联系 privacy@mail.example</br></br>"


    /**
     * Each label trio is picked by hand in en, zh, th order, and initViewAndData and setLan read
     * the same names. Supporting another language needs a body, an agree, a disagree and a title
     * string, plus a branch in both places.
     */
    private val agreeEn = "Agreed"
    private val agreeZh="同意"
    private val agreeTh="ยอมรับ"

    /**
     * Label of the button that closes the dialog and then calls exitApp.
     */
    private val disagreeEn = "Disagree"
    private val disagreeZh = "不同意"
    private val disagreeTh = "ไม่ยอมรับ"

    /**
     * The title is set together with the body in every branch, so after a tab tap the title and
     * content show the same language.
     */
    private val privacyEn = "Privacy Policy"
    private val privacyZH = "隐私政策"
    private val privacyTh="นโยบายความเป็นส่วนตัว"

    /**
     * Holds the three language tabs in en, zh, th order, and setTextColor walks it to paint the
     * matching tab as selected. It is filled during initViewAndData and only read elsewhere.
     */
    private val viewList:ArrayList<TextView> =ArrayList<TextView>()

    companion object {

        // Builds the dialog with no arguments. A listener has to be set on the returned instance
        // before the user taps agree for that tap to be reported.
        fun newInstance(): PrivacyPolicyDialogFragment {
            return PrivacyPolicyDialogFragment()
        }
    }

    /**
     * The layout must provide tv_content, tv_title, tv_agree, tv_disagree and the three tab views
     * that initViewAndData looks up.
     */
    override fun getLayoutId(): Int {
        return R.layout.dialog_privacy
    }

    /**
     * Returned as a fraction: 1.0f for width here and 0.7f for height below. How they are applied
     * is left to BaseDialogFragment.
     */
    override fun getWidthPercentSize(): Float {
        return 1.0f
    }

    override fun getHeightPercentSize(): Float {
        return 0.7f
    }

    override fun initViewAndData(savedInstanceState: Bundle?) {
        setGravity(Gravity.BOTTOM)
        tv_content = findViewById<TextView>(R.id.tv_content)
        tv_en = findViewById<TextView>(R.id.tv_en)
        tv_zh = findViewById<TextView>(R.id.tv_zh)
        tv_th = findViewById<TextView>(R.id.tv_th)
        tv_title = findViewById<TextView>(R.id.tv_title)
        tv_disagree = findViewById<TextView>(R.id.tv_disagree)
        tv_agree = findViewById<TextView>(R.id.tv_agree)

        // The saved language code picks the starting texts. Tab taps below only change what is
        // shown and never write back through LanguageSPUtil, so the stored language stays as it
        // was.
        val languageSPUtil = LanguageSPUtil.getInstance(requireActivity())
        val language = languageSPUtil.getLanguage()

        // The tabs are registered before any setTextColor call, since setTextColor only recolours
        // views in this list. The !! here throws if the layout lacks a tab.
        viewList.add(tv_en!!)
        viewList.add(tv_zh!!)
        viewList.add(tv_th!!)

        // Putting the literal on the left makes the comparison null-safe. A null or unmatched
        // code, such as "fr", skips all three branches, which leaves the layout's own texts and no
        // highlighted tab. These branches repeat setLan's assignments, so the two must stay in
        // step.
        if ("en".equals(language)) {
            tv_content?.text = Html.fromHtml(en)
            tv_title?.text=privacyEn
            tv_disagree?.text=disagreeEn
            tv_agree?.text=agreeEn
            setTextColor(tv_en!!.id)
        } else if ("zh".equals(language)) {
            tv_content?.text = Html.fromHtml(zh)
            tv_title?.text=privacyZH
            tv_disagree?.text=disagreeZh
            tv_agree?.text=agreeZh
            setTextColor(tv_zh!!.id)
        }else if ("th".equals(language)){
            tv_content?.text = Html.fromHtml(th)
            tv_title?.text=privacyTh
            tv_disagree?.text=disagreeTh
            tv_agree?.text=agreeTh
            setTextColor(tv_th!!.id)
        }


        // Each tab tap first swaps the texts, then moves the highlight. For example, tapping the
        // Thai tab calls setLan("th") and then setTextColor(tv_th.id), which leaves tv_en and
        // tv_zh in colorInputText.
        tv_en?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                setLan("en")
                setTextColor(tv_en!!.id)
            }

        })

        tv_zh?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                setLan("zh")
                setTextColor(tv_zh!!.id)
            }
        })

        tv_th?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                setLan("th")
                setTextColor(tv_th!!.id)
            }
        })

        // Dismisses before calling the listener, so the callback runs while the dialog is already
        // closing. The view passed on is tv_agree itself.
        tv_agree?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
                // The null check and the safe call guard the same case. With no listener set, the
                // tap just closes the dialog.
                if (agreeListener != null) {
                    agreeListener?.onClick(tv_agree)
                }
            }
        })

        // Disagreeing closes the dialog and then calls exitApp on the ActivityManager instance
        // from get(), and no listener is told.
        tv_disagree?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
                ActivityManager.get().exitApp()
            }
        })
    }

    // Highlights the selected language tab and resets the others.
    private fun setTextColor(id: Int) {
        // Matches by view id, so the three tabs need distinct ids. An id that matches none of them
        // leaves all tabs in colorInputText.
        for (i in viewList) {
            if (i.id == id) {
                i.setTextColor(resources.getColor(R.color.red))
            } else {
                i.setTextColor(resources.getColor(R.color.colorInputText))
            }
        }
    }

    // Switches the dialog texts to the given language code.
    private fun setLan(lan: String) {
        // Unknown codes fall through every branch and change nothing. The tab listeners only ever
        // pass "en", "zh" and "th".
        if ("en".equals(lan)) {
            tv_content?.text = Html.fromHtml(en)
            tv_title?.text=privacyEn
            tv_disagree?.text=disagreeEn
            tv_agree?.text=agreeEn
        } else if ("zh".equals(lan)) {
            tv_content?.text = Html.fromHtml(zh)
            tv_title?.text=privacyZH
            tv_disagree?.text=disagreeZh
            tv_agree?.text=agreeZh
        }else if("th".equals(lan)){
            tv_content?.text = Html.fromHtml(th)
            tv_title?.text=privacyTh
            tv_disagree?.text=disagreeTh
            tv_agree?.text=agreeTh
        }
    }

    /**
     * Has the same effect as assigning agreeListener directly, and passing null clears it.
     */
    fun setOnClickListener(l: OnAgreeListener?) {
        agreeListener = l
    }

    /**
     * Receives the agree view after dismiss. This is the only outcome reported to callers, because
     * disagree calls exitApp instead.
     */
    interface OnAgreeListener {
        fun onClick(v: View?)
    }


}
