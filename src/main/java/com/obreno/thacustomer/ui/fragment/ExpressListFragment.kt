package com.obreno.thacustomer.ui.fragment

private const val FRAGMENT_TYPE = "fragmentType"
