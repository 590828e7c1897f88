/*
 * Data holder for sign-in result fields, each nullable and defaulting to null.
 */
package com.zalleren.android.model

data class ThirdPartSignInModel(var sessionKey:String?=null,var couponStatus:String?=null,var email:String?=null,var newAppCustomer:Boolean?=null)
