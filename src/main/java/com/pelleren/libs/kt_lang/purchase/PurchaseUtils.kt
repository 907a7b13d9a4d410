/*
 * Builds the user-facing message for a purchased campaign item out of caller-supplied text pieces
 * and fields of the PurchaseModel. A single when chooses a branch by privilege message format
 * first, and otherwise by campaign type. Inside each branch, nested checks on the item's flags
 * pick one of the supplied strings, or join two of them with a CRLF.
 */
package com.pelleren.libs.kt_lang.purchase

import com.evrelio.of.deb.whatsalethailand.model.purchase.PurchaseModel
import com.pelleren.libs.utils.EnumCampaignType
import com.pelleren.libs.utils.ValidateUtils
import kotlin.jvm.JvmStatic

class PurchaseUtils
{
    companion object
    {
        // JvmOverloads gives Java callers overloads that leave out the trailing flags, which then
        // default to false. The function returns as soon as privilegeMessageFormat is non-null.
        // Any campaign type that matches no branch gets a fixed fallback text.
        @JvmStatic
        @JvmOverloads
        fun getMessagePurchase(itemPurchase: PurchaseModel,
                               strAddress:String?,
                               strMessageAddress:String,
                               strMessageIsShip:String,
                               strMessageIsNotShip:String,
                               strMessageParcelNo:String,
                               strMessageWinner:String,
                               strMessageNotWinner:String,
                               strMessageHasNotWinner:String,
                               strMessageSerial:String,
                               strMessageExpireSerial:String,
                               strMessageSurveyAdsMessage:String,
                               strMessageAdsInstallMessage:String,
                               strMessageBookingMessage:String,
                               strMessageInterfaceGetMessage:String,
                               strMessageInterfaceUseMessage:String,
                               isShowPrivilegeMessage:Boolean = false,
                               isShowAdsMessage:Boolean = false
        ): String?
        {
            var messageStr: String
            val strMessageAddress1 = strMessageAddress
            val strIsShip = strMessageIsShip
            val strIsNotShip = strMessageIsNotShip
            val strWinner = strMessageWinner
            val strNotWinner = strMessageNotWinner
            val strHasNotWinner = strMessageHasNotWinner
            val strSerial = strMessageSerial
            val strExpireSerial = strMessageExpireSerial
            val strSurveyAdsMessage = strMessageSurveyAdsMessage
            val strAdsInstallMessage = strMessageAdsInstallMessage
            val strBookingMessage = strMessageBookingMessage
            val strInterfaceGetMessage = strMessageInterfaceGetMessage
            val strInterfaceUseMessage = strMessageInterfaceUseMessage
            when
            {
                // This test comes before the type checks, so any item that has a format takes this
                // branch whatever its type is.
                itemPurchase.privilegeMessageFormat != null ->
                {
                    // Both arms give back the format value itself, so the lowercase comparison
                    // does not change the result.
                    return if (itemPurchase.privilegeMessageFormat!!.lowercase() == "html")
                    {
                        itemPurchase.privilegeMessageFormat
                    }
                    else
                    {
                        itemPurchase.privilegeMessageFormat
                    }
                }
                itemPurchase.type == EnumCampaignType.Draw.rawValue ->
                {
                    // With isHasWinner, isWinner and isShowAdsMessage all true and strWinner "You
                    // won", the result is "You won\r\n" followed by the ads message. If strWinner
                    // is empty, the ads message alone is used.
                    messageStr = if (itemPurchase.isHasWinner)
                    {
                        if (itemPurchase.isWinner)
                        {
                            if (isShowAdsMessage)
                            {
                                if (ValidateUtils.notNullOrEmpty(strWinner))
                                {
                                    "$strWinner\r\n${itemPurchase.adsMessage}"
                                }
                                else
                                {
                                    itemPurchase.adsMessage
                                }
                            }
                            else
                            {
                                "$strWinner"
                            }
                        }
                        else
                        {   "$strNotWinner"
                        }
                    }
                    else
                    {
                        "$strHasNotWinner"
                    }
                }
                itemPurchase.type == EnumCampaignType.Get.rawValue ||
                        itemPurchase.type == EnumCampaignType.Free.rawValue ||
                        itemPurchase.type == EnumCampaignType.Buy.rawValue ->
                {
                    // Delivered items report on address and shipping, and the other items report
                    // on their serial.
                    messageStr = if (itemPurchase.isDelivered)
                    {
                        // A missing address takes priority over the shipping state, so the address
                        // prompt is shown.
                        if (ValidateUtils.nullOrEmpty(strAddress))
                        {
                            "$strMessageAddress1"
                        }
                        else
                        {
                            if (itemPurchase.isShipped)
                            {
                                // Example: when shipped with parcelNo "TH123", the result is
                                // strIsShip, then strMessageParcelNo, then "TH123", separated by
                                // spaces. A blank parcel number leaves just strIsShip.
                                if (!itemPurchase.parcelNo.isNullOrBlank())
                                {
                                    "$strIsShip $strMessageParcelNo ${itemPurchase.parcelNo}"
                                }
                                else
                                {
                                    "$strIsShip"
                                }
                            }
                            else
                            {
                                "$strIsNotShip"
                            }
                        }
                    }
                    else
                    {
                        // A serial equal to this exact literal selects the expired-serial text,
                        // and any other value, null included, selects strSerial.
                        if (itemPurchase.serial == "XXXXXXX")
                        {
                            "$strExpireSerial"
                        }
                        else
                        {
                            "$strSerial"
                        }
                    }
                    // This runs after the choice above. If the chosen text is blank, the privilege
                    // message replaces it; otherwise the privilege message is added after a CRLF.
                    messageStr = if (isShowPrivilegeMessage)
                    {
                        if (messageStr.isNullOrBlank())
                        {
                            itemPurchase.privilegeMessage
                        }
                        else
                        {
                            "$messageStr\r\n${itemPurchase.privilegeMessage}"
                        }
                    }
                    else
                    {
                        "$messageStr"
                    }
                }
                itemPurchase.type == EnumCampaignType.Survey.rawValue ->
                {
                    // The item's ads message wins whenever it is non-null, even when empty, and
                    // strSurveyAdsMessage is used only when it is null.
                    messageStr = itemPurchase.adsMessage ?: strSurveyAdsMessage
                }
                itemPurchase.type == EnumCampaignType.SurveyInstall.rawValue ->
                {
                    // When the app is not installed, the item's ads message is ignored.
                    messageStr = if (itemPurchase.isInstalledApp)
                    {
                        itemPurchase.adsMessage ?: strAdsInstallMessage
                    }
                    else
                    {
                        strAdsInstallMessage
                    }
                }
                itemPurchase.type == EnumCampaignType.Booking.rawValue ->
                {
                    messageStr = if (isShowPrivilegeMessage)
                    {
                        // When the privilege message is null or empty, it is returned on its own
                        // without the booking text.
                        if (ValidateUtils.notNullOrEmpty(itemPurchase.privilegeMessage))
                        {
                            "$strBookingMessage\r\n${itemPurchase.privilegeMessage}"
                        }
                        else
                        {
                            itemPurchase.privilegeMessage
                        }
                    }
                    else
                    {
                        "$strBookingMessage"
                    }
                }
                itemPurchase.type == EnumCampaignType.Interface.rawValue ->
                {
                    // A negative expireIn is treated as expired. A null or non-negative value goes
                    // on to the point-type text.
                    messageStr = if (itemPurchase.expireIn != null && itemPurchase.expireIn < 0L)
                    {
                        "$strExpireSerial"
                    }
                    else
                    {
                        // This stays empty unless pointType is exactly "get" or "use". When
                        // privilege messages are shown, the empty text makes the branch return the
                        // privilege message alone.
                        var _strInterface = ""
                        if (itemPurchase.pointType == "get")
                        {
                            _strInterface = strInterfaceGetMessage
                        }
                        else if (itemPurchase.pointType == "use")
                        {
                            _strInterface = strInterfaceUseMessage
                        }

                        if (isShowPrivilegeMessage)
                        {
                            if (ValidateUtils.notNullOrEmpty(_strInterface))
                            {
                                "$_strInterface\r\n${itemPurchase.privilegeMessage}"
                            } else
                            {
                                itemPurchase.privilegeMessage
                            }
                        } else
                        {
                            "$_strInterface"
                        }
                    }
                }
                else ->
                {
                    // This fixed text is returned for every campaign type not listed above.
                    messageStr = "ยังไม่ support"
                }
            }
            return messageStr
        }
    }
}
