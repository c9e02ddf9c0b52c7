/*
 * Wraps a mutable ArrayList of DataSample readings under the name rgb.
 */
package com.belsania.lab4physics.mvvm.data.model.home

data class Sample (val rgb:ArrayList<DataSample>)
