/*
 * Writes an ETPage's groups, their devices and each device's keys as nested page, group, device
 * and key XML elements, with every value as an attribute, and reads such a file back into the
 * page. load walks the start tags in document order: a device attaches to the latest group before
 * it and a key to the latest device before it. An ETAirDevice is recognised on load by its
 * airState attribute and is rebuilt around a new AIR. Null strings are left out on save and come
 * back as null.
 */
package com.qualetro.home.vo;

import android.util.Xml;

import com.fbee.ir.etclass.AIR;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the groups, devices and keys of an ETPage in an XML file. ETInfo is not written here,
 * ETPage keeps it in its SharedPreferences.
 */
public class ETXML {
    private static final String ENCODING = "UTF-8";

    /**
     * Replaces the page's groups with the ones in the file. A missing or broken file throws before
     * the page is touched, so the page keeps what it had.
     */
    public void load(String path, ETPage page) throws IOException, XmlPullParserException {
        // Groups are collected here in file order, and the page is not touched until parsing
        // succeeds.
        List<ETGroup> groupList = new ArrayList();
        // A missing file throws FileNotFoundException here, before any parsing.
        FileInputStream in = new FileInputStream(path);
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, ENCODING);
            // The current group and device carry over between tags, so the children that follow
            // can attach to them.
            ETGroup group = null;
            ETDevice device = null;
            // Only start tags act; end tags, text and the outer page tag are passed over.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG)
                    continue;
                String tag = parser.getName();
                if ("group".equals(tag)) {
                    group = new ETGroup();
                    group.SetGroupName(parser.getAttributeValue(null, "name"));
                    // A missing numeric attribute makes parseInt throw NumberFormatException,
                    // which also leaves the page untouched.
                    group.SetGroupRes(Integer.parseInt(parser.getAttributeValue(null, "res")));
                    group.SetGroupType(Integer.parseInt(parser.getAttributeValue(null, "type")));
                    group.SetLocationId(Integer.parseInt(parser.getAttributeValue(null, "location")));
                    group.SetUid(Integer.parseInt(parser.getAttributeValue(null, "uid")));
                    groupList.add(group);
                } else if ("device".equals(tag)) {
                    // The presence of airState alone decides between ETAirDevice and plain
                    // ETDevice.
                    String airState = parser.getAttributeValue(null, "airState");
                    if (airState != null) {
                        ETAirDevice airDevice = new ETAirDevice(new AIR());
                        airDevice.SetState(Integer.parseInt(airState));
                        device = airDevice;
                    } else {
                        device = new ETDevice();
                    }
                    device.SetDeviceName(parser.getAttributeValue(null, "name"));
                    device.SetDeviceRes(Integer.parseInt(parser.getAttributeValue(null, "res")));
                    device.SetDeviceType(Integer.parseInt(parser.getAttributeValue(null, "type")));
                    device.SetDeviceState(Integer.parseInt(parser.getAttributeValue(null, "state")));
                    device.SetBrandIndex(Integer.parseInt(parser.getAttributeValue(null, "brandIndex")));
                    device.SetBrandPos(Integer.parseInt(parser.getAttributeValue(null, "brandPos")));
                    device.SetCodeGroupIndex(Integer.parseInt(parser.getAttributeValue(null, "codeGroupIndex")));
                    device.SetCmdData(parser.getAttributeValue(null, "cmdData"));
                    // The uid is kept as text exactly as written.
                    device.setUid(parser.getAttributeValue(null, "uid"));
                    // Added to the list directly: ETGroup.AddDevice would replace the stored uid.
                    group.GetDeviceList().add(device);
                } else if ("key".equals(tag)) {
                    ETKey key = new ETKey();
                    key.SetKey(Integer.parseInt(parser.getAttributeValue(null, "key")));
                    key.SetKeyId(Long.parseLong(parser.getAttributeValue(null, "id")));
                    device.AddKey(key);
                }
            }
        } finally {
            // The stream is closed even when parsing throws.
            in.close();
        }
        // Filled in file order; ETPage.AddGroup would put each group in front and reverse them.
        page.GetGroupList().clear();
        // The page's own list is refilled in place, so anything holding that list sees the loaded
        // groups.
        page.GetGroupList().addAll(groupList);
    }

    public void save(String path, ETPage page) throws IOException {
        // Opening the file truncates any existing file at the path.
        FileOutputStream out = new FileOutputStream(path);
        try {
            XmlSerializer xml = Xml.newSerializer();
            xml.setOutput(out, ENCODING);
            xml.startDocument(ENCODING, true);
            xml.startTag(null, "page");
            // Groups, devices and keys are written in index order, so load rebuilds them in the
            // same order.
            for (int i = 0; i < page.GetGroupCount(); ++i) {
                ETGroup group = page.GetGroup(i);
                xml.startTag(null, "group");
                attribute(xml, "name", group.GetGroupName());
                // "" + turns numbers into decimal text, which load reads back with parseInt or
                // parseLong.
                attribute(xml, "res", "" + group.GetGroupRes());
                attribute(xml, "type", "" + group.GetGroupType());
                attribute(xml, "location", "" + group.GetLocationId());
                attribute(xml, "uid", "" + group.GetUid());
                for (int j = 0; j < group.GetDeviceCount(); ++j) {
                    ETDevice device = group.GetDevice(j);
                    xml.startTag(null, "device");
                    attribute(xml, "name", device.GetDeviceName());
                    attribute(xml, "res", "" + device.GetDeviceRes());
                    attribute(xml, "type", "" + device.GetDeviceType());
                    attribute(xml, "state", "" + device.GetDeviceState());
                    attribute(xml, "brandIndex", "" + device.GetBrandIndex());
                    attribute(xml, "brandPos", "" + device.GetBrandPos());
                    attribute(xml, "codeGroupIndex", "" + device.GetCodeGroupIndex());
                    // A null cmdData is left out, so after load it is null again.
                    attribute(xml, "cmdData", device.GetCmdData());
                    attribute(xml, "uid", device.getUid());
                    // Only the AIR state is kept: it is the one AIR value ETAirDevice can set back.
                    if (device instanceof ETAirDevice)
                        attribute(xml, "airState", "" + ((ETAirDevice) device).GetState());
                    for (int k = 0; k < device.GetKeyCount(); ++k) {
                        ETKey key = device.getKeyList().get(k);
                        xml.startTag(null, "key");
                        attribute(xml, "key", "" + key.GetKey());
                        attribute(xml, "id", "" + key.GetKeyId());
                        xml.endTag(null, "key");
                    }
                    xml.endTag(null, "device");
                }
                xml.endTag(null, "group");
            }
            xml.endTag(null, "page");
            xml.endDocument();
            // Buffered serializer output is flushed to the stream before it is closed.
            xml.flush();
        } finally {
            out.close();
        }
    }

    /**
     * Leaves out a null value, so it reads back as null.
     */
    private void attribute(XmlSerializer xml, String name, String value) throws IOException {
        if (value != null)
            xml.attribute(null, name, value);
    }
}
