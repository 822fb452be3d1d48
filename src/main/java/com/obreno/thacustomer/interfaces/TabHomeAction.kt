/*
 * Empty marker interface that declares no members, so any class can implement it.
 */
package com.obreno.thacustomer.interfaces

interface TabHomeAction
