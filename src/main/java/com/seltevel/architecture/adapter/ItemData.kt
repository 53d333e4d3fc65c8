package com.seltevel.architecture.adapter

/** An item wrapped with a tag, so that it goes to the delegate added under that tag. */
class ItemData(val data: Any, val tag: String)
