/*
 * Maps each enum constant to a fixed string key and builds per-user variants by appending a phone
 * string or an int id to it. Callers pick a constant and call one of the three getKey overloads;
 * the enum keeps no other state. The string, not the constant name, is what is returned, and the
 * two differ in places.
 */
package com.welmelio.print.sp;

public enum  SPKey {
	/**
	 * Some strings start or end with an underscore and some do not; getKey appends the suffix with
	 * no separator, so the result depends on that exact spelling, e.g. DEV_MAC with id 7 gives
	 * "_dev_mac_7" while USER_NAME gives "_username7".
	 */
	TOKEN("login_token"),
	SERVICE_AGREE("service_agree"),
	FIRST_LOGIN("first_login"),
	MATE_TAGS_CACHE("mate_tags_cache"),
	DRAFT_DATA("draft_data"),
	MSG_USER_LIST_CACHE("msg_user_list_cache"),
	USER_INFO("_user_info"),
	USER_NAME("_username"),
	PASSWORD("_password"),
	USER_ICON("_user_icon_"),
	DEV_LIST("_device_list"),
	EQUITMENT("_equitment"),
	CHROMA("_chroma"),
	PRINT_BINARY("_print_binary"),
	DEV_MAC("_dev_mac_"),
	HAS_RECORD_MAC("has_record_mac_"),

	QUESTION_ERASE_SIZE("question_erase_size"),

	EQUITMENT_NAME("equitmentName"),
	ADDRESS("_address"),
	VERSION("_version"),
	LANGUAGE("_language"),
	SHUTTIME("_shut_time_"),
	LAUNCHER("_launcher"),
	BAIDUBCE_TOKEN("_baidubce_token"),
	BAIDU_SEARCH_HISTORY("_baidu_search_history"),

	TYPE_FACE("_type_face"),
	FONT_SIZE("_font_size"),
	WEB_FONT_SIZE("_web_font_size"),
	WEB_ZOOM("_web_zoom"),
	MATERIAL_HISTORY_CACHE("material_history_cahce"),
	TEXTMODE("text_mode"),
	LANGUAGE_CACHE("language_cache"),

	DEV_VERSION("_dev_version"),
	HOME_GUIDE("_home_guide"),

	HOME_MATERIAL_GUIDE("_home_material_guide"),
	HOME_MSG_GUIDE("_home_msg_guide"),
	HOME_MINE_GUIDE("_home_mine_guide"),
	ADD_DEV_GUIDE("_add_dev_guide"),
	STICKER_SHADOW_GUIDE("_sticker_shadow_guide"),
	LABEL_SHADOW_GUIDE("_label_shadow_guide"),
	QUESTION_ZOOM_GUIDE("question_zoom_guide"),
	SHOW_ADVERTISE_DIALOG("_show_advertise_dialog"),
	//文言
	TRANSLATE_TEXTSIZE("translate_text_size"),
	GUSHI_TEXTSIZE("gushi_text_size"),
	GUSHI_AUTHOR_TEXTSIZE("gushi_author_text_size"),
	GUSHI_TITLE_TEXTSIZE("gushi_title_text_size"),
	GUSHI_HOME_CACHE("gushi_home_home"),
	CIDIAN_TEXTSIZE("cidian_text_size"),
	MATE_ATTENTION_CACHE("materila_attention_cache"),
	MATE_LIST_CACHE("materila_list_cache"),

	RECORD_DELAY("record_delay"),
	AR_CONFIG("_ar_config"),
	VIOLATE_TYPE_CACHE("violate_type_cache"),
	ACTIVITY_LAST_CONTENT("activity_last_content"),
	BIND_WECHAT("bind_wechat"),
	FOLLOW_WECHAT("follow_wechat"),
	WECHAT_STATUS("wechat_status"),
	ACTIVITY_LIST_CACHE("activity_list_cache"),

	QUESTION_INTRODUCE("question_introduce"),
	IS_DOWNLOADING("is_downloading"),

	OFFICE_INSERT_CHECKBOX("office_insert_checkbox"),
	OFFICE_TEXT_SCALE("office_text_scale"),
	TTFS_CACHE("ttfs_cache"),
	OFFICE_EDIT_REMOVE_TIP("office_edit_remove_tip"),
	OFFICE_EDIT_VERTICAL("office_edit_vertical"),
	OFFICE_PAGE_SIZE("office_page_size"),
	OFFICE_TEXT_FONT_SIZE("office_text_font_size"),

	CUSTOMIZE_SUBJECT("customize_subject"),//各个类目知识图谱categoryId
	QUESTION_USER_CAREGORYS("question_user_categorys"),//用户在各个学科上采用的知识图谱categoryId
	QUESTION_USER_ICONS("question_user_icons"),//用户在知识图谱上设定的标签等标识(笔记包括用户输入的文字)

	QUESTION_LABELS_CACHE("question_label_cache"),
	QUESTION_DETAIL("question_detail"),//题目展示方式
	QUESTION_PRINT_TITLE("question_print_title"),//title展示方式
	QUESTION_PRINT_ANSWER("question_print_anaswer"),//answer展示方式
	QUESTION_PRINT_TEST_POINT("question_print_test_point"),//question_print_test_point展示方式
	QUESTION_PRINT_ANALYSIS("question_print_analysis"),//analysis展示方式
	QUESTION_PRINT_REVIEWS("question_print_reviews"),//reviews展示方式
	QUESTION_PRINT_THICKNESS("question_print_thickness"),
	QUESTION_WEB_ORIENTATION("question_web_orientation"),

	QUESTION_HAS_DIVIDER("question_has_diver"),
    SUBJECT_JIAOCAI_CACHE("subject_jiaocai_cache"),

	TIXING("tixing"),

	/**
	 * The constant names say LIST but the strings say "lost"; only the string reaches getKey's
	 * result, so a constant can be renamed without changing any key.
	 */
	SUB_OUTLINE_LIST("sub_outline_lost"),
	SUB_CUR_OUTLINE_LIST("sub_cur_outline_lost"),

	WIKI_SEARCH_HISTORY_CACHE("wiki_search_history_cache"),
	ANALYZE_WEB_ZOOM("analyze_web_zoom"),
	DIALOG_WEB_ZOOM("dialog_web_zoom"),
	BANNER("_banner"),
	HOME_FUNCS("_home_funcs"),
	OFFICE_SHOW_CUT("office_show_cut"),
	MATERIAL_SEARCH_HISTORY("material_search_history"),
	SORT_HOT("sort_hot"),
	BILL_CLOUD("bill_cloud"),
	HOME_STUDY_MODE("HOME_STUDY_MODE"),
	WIKI_TAB("WIKI_TAB"),
	FORMULA_SEARCH_HISTORY("formula_search_history"),
	FORMULA_SEARCH_HISTORY_ALL("formula_search_history_ALL"),
	MY_FORMULA_SEARCH_HISTORY("my_formula_search_history"),
	WORDS_SEARCH_HISTORY("words_search_history"),

	OCR_RESULT_TEXT_SIZE("ocr_result_text_size")
	;

	/**
	 * Public and not final: an assignment changes the string every later getKey call returns for
	 * this constant, since each enum constant is a single shared instance.
	 */
	public String key;

	SPKey(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}
	/**
	 * Plain concatenation: a null userPhone yields the key followed by "null", and an empty one
	 * yields the bare key, the same as getKey().
	 */
	public String getKey(String userPhone) {
		return key +userPhone;
	}

	/**
	 * Appends the decimal form of userId, e.g. SHUTTIME with 3 gives "_shut_time_3"; a negative id
	 * keeps its minus sign.
	 */
	public String getKey(int userId) {
		return key +userId;
	}
}
