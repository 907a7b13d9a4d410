package com.evrelio.of.deb.whatsalethailand.model.dialog;

/**
 * The app's name for the library's error body, {"error":{"id","code","message"}}.
 */
public class ErrorDialogModel extends com.pelleren.libs.models.error.ErrorDialogModel {
}
