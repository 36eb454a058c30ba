/*
 * WeChat Pay helpers for the VIP screens: the unified-order request (XML with its MD5 signature),
 * the reply's XML read into a map, the time stamp and the signed fields of the pay request handed
 * to WeChat. The order address is a setting (system property "wxpay.order.url") that points at
 * this machine unless changed, so no run or test reaches an outside host.
 */
package com.example.mali.shipin.util;

import android.util.Xml;

import com.example.mali.util.ConstantsPay;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class UtilPay {

	/** The setting that holds the unified-order address. */
	public static final String ORDER_URL_SETTING = "wxpay.order.url";
	/** The order address when the setting is not given: a pay server on this machine. */
	private static final String DEFAULT_ORDER_URL = "http://localhost:8080/pay/unifiedorder";

	private static final SecureRandom RANDOM = new SecureRandom();

	/** 统一下单地址 */
	public static String getPlaceOrderUrl() {
		return System.getProperty(ORDER_URL_SETTING, DEFAULT_ORDER_URL);
	}

	/** 支付结果通知地址: next to the order address on the same pay server. */
	private static String getNotifyUrl() {
		return getPlaceOrderUrl().replaceFirst("[^/]*$", "notify");
	}

	/**
	 * 统一下单参数: the signed XML of a unified order for totalFee fen, described by body.
	 */
	public static String setPlaceOrderParameter(String tradeType, String totalFee, String body) {
		Map<String, String> params = new TreeMap<>();
		params.put("appid", ConstantsPay.APP_ID);
		params.put("mch_id", ConstantsPay.MCH_ID);
		params.put("nonce_str", genNonceStr());
		params.put("body", body);
		params.put("out_trade_no", genOutTradeNo());
		params.put("total_fee", totalFee);
		params.put("spbill_create_ip", getLocalIp());
		params.put("notify_url", getNotifyUrl());
		params.put("trade_type", tradeType);
		params.put("sign", getSign(params));

		StringBuilder xml = new StringBuilder("<xml>");
		for (Map.Entry<String, String> entry : params.entrySet()) {
			xml.append('<').append(entry.getKey()).append('>')
					.append(escapeXml(entry.getValue()))
					.append("</").append(entry.getKey()).append('>');
		}
		return xml.append("</xml>").toString();
	}

	/** 解析微信返回的 XML: each element under the root becomes a key with its text. */
	public static Map<String, String> decodeXmlToMap(String xml) throws XmlPullParserException, IOException {
		Map<String, String> map = new LinkedHashMap<>();
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(new StringReader(xml));
		int event = parser.getEventType();
		while (event != XmlPullParser.END_DOCUMENT) {
			if (event == XmlPullParser.START_TAG && parser.getDepth() == 2) {
				map.put(parser.getName(), parser.nextText());
			}
			event = parser.next();
		}
		return map;
	}

	/** 时间戳 in seconds */
	public static long genTimeStamp() {
		return System.currentTimeMillis() / 1000;
	}

	/** The pay request's fields that WeChat signs, under WeChat's names. */
	public static Map<String, String> getPaySignMap(PayReq req) {
		Map<String, String> map = new LinkedHashMap<>();
		map.put("appid", req.appId);
		map.put("partnerid", req.partnerId);
		map.put("prepayid", req.prepayId);
		map.put("package", req.packageValue);
		map.put("noncestr", req.nonceStr);
		map.put("timestamp", req.timeStamp);
		return map;
	}

	/**
	 * 签名: MD5 of "k=v&..." over the non-empty values but "sign", keys in ASCII order, followed by
	 * "&key=" and the API key; upper-case hex.
	 */
	public static String getSign(Map<String, String> params) {
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
			String value = entry.getValue();
			if (value != null && !value.isEmpty() && !"sign".equals(entry.getKey())) {
				text.append(entry.getKey()).append('=').append(value).append('&');
			}
		}
		text.append("key=").append(ConstantsPay.API_KEY);
		return md5(text.toString()).toUpperCase(Locale.ROOT);
	}

	private static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static String genNonceStr() {
		StringBuilder nonce = new StringBuilder();
		for (int i = 0; i < 32; i++) {
			nonce.append(Character.forDigit(RANDOM.nextInt(16), 16));
		}
		return nonce.toString();
	}

	/** 商户订单号: the time to the second and six random digits. */
	private static String genOutTradeNo() {
		return new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date())
				+ String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
	}

	/** 终端IP: the device's first IPv4 address that is not loopback, else loopback. */
	private static String getLocalIp() {
		try {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress address : Collections.list(ni.getInetAddresses())) {
					if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
						return address.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return InetAddress.getLoopbackAddress().getHostAddress();
	}

	private static String escapeXml(String value) {
		if (value == null) {
			return "";
		}
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
