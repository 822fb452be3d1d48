package com.obreno.thacustomer.bean;

/**
 * An evaluation reason type as evaluation/typeList returns it: the reason in each language
 * (key_zh, key_th, key_en), read the way EvaluationBean reads it.
 */
public class TypeListBean extends EvaluationBean {
}
