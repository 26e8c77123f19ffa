/*
 * Empty marker interface that declares no members for implementers.
 */
package com.galtano.okay.data.model

interface BaseModel {

}
