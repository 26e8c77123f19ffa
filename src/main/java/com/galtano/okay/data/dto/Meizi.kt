package com.galtano.okay.data.dto

/**
 * An entry of the MeiziService list; nothing reads its fields.
 */
class Meizi
