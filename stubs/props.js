/* Stand-in for the PLM web client: the shared renderer of property containers (label + value as
   text box, text area, drop-down, date/time, check box, radio buttons, read-only value or link),
   used by the side panel (panel.js) and the object views. Plain functions returning HTML; the
   event handlers below read the row they sit in and report to the caller's callback.

   propContainerHtml(rows) -> '<div class="prop-container">' + rows.map(propHtml) + '</div>'
     elems/PropContainer finds the FIRST div.prop-container under its root element and every
     property inside it: put all the properties of one root in one container.
   propHtml(p) -> one property row. p = {
     label: 'Name',                 // shown label; the locators match it (data-label)
     kind:  'text' | 'textarea' | 'dropdown' | 'datetime' | 'checkbox' | 'radio' | 'value' | 'link',
     value: 'text' | true/false (checkbox) | {date: '05-Mar-2025', time: '14:30'} (datetime),
     options: ['Each', 'Kilogram'], // dropdown and radio
     set: 'myFn',                   // name of a global function, called as
                                    //   myFn(label, value, commit)
                                    // commit false while typing (do not re-render then: the input
                                    // would lose its focus), true on Enter / click: store the value
                                    // and call render() (radio and check box states show through it)
     onclick: 'js code'             // link: run on a click of the value
   }
   Markup (what config/web-elements/PropContainer.csv, CheckBox.csv, RadioButton.csv and the
   PrimaryToolbarPanel rows find):
     <div class="prop prop-KIND" data-label="LABEL" data-set="myFn">
       <label class="prop-label">LABEL</label>            (all kinds but checkbox)
       text:     <span class="prop-val prop-tb"><input type="text" class="prop-input"></span>
       textarea: <aw-property-text-area-val class="prop-val"><textarea class="prop-input">
                 (PropContainer tells a text area apart by that tag name)
       dropdown: <span class="prop-val prop-dd"><input class="prop-input prop-dd-input">
                 <ul class="prop-dd-opts"><li class="prop-dd-opt">..</li></ul></span>
                 typing lists the options containing the text; Enter picks the first listed
       datetime: <span class="prop-val prop-dt"><input class="prop-input prop-date" placeholder=
                 "dd-MMM-yyyy"><input class="prop-input prop-time" placeholder="HH:mm"></span>
                 Enter in either commits both (a date dd-MMM-yyyy or dd-MM-yyyy is stored as
                 dd-MMM-yyyy, a time H:mm as HH:mm; anything else as typed)
       checkbox: <label class="checkbox ng-not-empty|ng-empty"><input type="checkbox">LABEL</label>
                 (the row's class holds "checkbox" too and its text is the label)
       radio:    <span class="prop-val prop-rb"><label class="radio-opt[ checked]"><input
                 type="radio" [checked]>OPTION</label>...</span>
       value:    <span class="prop-val">TEXT</span>
       link:     <span class="prop-val"><a href="#">TEXT</a></span>
     </div> */
var MONTHS = ['Jan', 'Feb', 'Mar', 'Apr', 'May', 'Jun', 'Jul', 'Aug', 'Sep', 'Oct', 'Nov', 'Dec'];

function propContainerHtml(rows) {
  return '<div class="prop-container">' + rows.map(propHtml).join('') + '</div>';
}

function propHtml(p) {
  var v = p.value === undefined || p.value === null ? '' : p.value;
  var html = '<div class="prop prop-' + p.kind + '" data-label="' + esc(p.label) + '" data-set="' +
    esc(p.set || '') + '" data-options="' + esc(JSON.stringify(p.options || [])) + '">';
  if (p.kind === 'checkbox') {
    return html + '<label class="checkbox ' + (v ? 'ng-not-empty' : 'ng-empty') + '"><input type="checkbox"' +
      (v ? ' checked' : '') + ' onchange="propReport(this, this.checked, true)">' + esc(p.label) + '</label></div>';
  }
  html += '<label class="prop-label">' + esc(p.label) + '</label>';
  var inp = ' class="prop-input" oninput="propReport(this, this.value, false)"';
  if (p.kind === 'text') {
    html += '<span class="prop-val prop-tb"><input type="text"' + inp + ' value="' + esc(v) + '"></span>';
  } else if (p.kind === 'textarea') {
    html += '<aw-property-text-area-val class="prop-val"><textarea' + inp + '>' + esc(v) +
      '</textarea></aw-property-text-area-val>';
  } else if (p.kind === 'dropdown') {
    html += '<span class="prop-val prop-dd"><input type="text" class="prop-input prop-dd-input" value="' + esc(v) +
      '" oninput="propFilter(this)" onkeydown="propKey(event, this)"><ul class="prop-dd-opts"></ul></span>';
  } else if (p.kind === 'datetime') {
    var keys = ' onkeydown="propKey(event, this)"';
    html += '<span class="prop-val prop-dt"><input type="text" class="prop-input prop-date" placeholder="dd-MMM-yyyy"' +
      ' value="' + esc(v.date || '') + '"' + keys + '><input type="text" class="prop-input prop-time"' +
      ' placeholder="HH:mm" value="' + esc(v.time || '') + '"' + keys + '></span>';
  } else if (p.kind === 'radio') {
    html += '<span class="prop-val prop-rb">';
    (p.options || []).forEach(function (opt) {
      var on = opt === v;
      html += '<label class="radio-opt' + (on ? ' checked' : '') + '"><input type="radio" name="rb-' + esc(p.label) +
        '"' + (on ? ' checked' : '') + ' onchange="propReport(this, this.parentNode.textContent, true)">' +
        esc(opt) + '</label>';
    });
    html += '</span>';
  } else if (p.kind === 'link') {
    html += '<span class="prop-val"><a href="#" onclick="' + esc(p.onclick || '') + ';return false">' + esc(v) + '</a></span>';
  } else {
    html += '<span class="prop-val">' + esc(v) + '</span>';
  }
  return html + '</div>';
}

function propRow(el) {
  while (el && !(el.classList && el.classList.contains('prop'))) el = el.parentNode;
  return el;
}

/* Hands a value to the row's callback. */
function propReport(el, value, commit) {
  var row = propRow(el);
  var fn = window[row.getAttribute('data-set')];
  if (fn) fn(row.getAttribute('data-label'), value, commit);
}

function propMatches(row, text) {
  var t = text.toLowerCase();
  return JSON.parse(row.getAttribute('data-options')).filter(function (o) {
    return o.toLowerCase().indexOf(t) >= 0;
  });
}

/* Drop-down typing: lists the options that contain the typed text (no re-render). */
function propFilter(el) {
  var row = propRow(el);
  row.querySelector('.prop-dd-opts').innerHTML = propMatches(row, el.value).map(function (o) {
    return '<li class="prop-dd-opt" onmousedown="propReport(this, this.textContent, true)">' + esc(o) + '</li>';
  }).join('');
}

function propDate(text) {
  var m = /^(\d{1,2})[-\/ ](\w{1,3})[-\/ ](\d{4})$/.exec(text.trim());
  if (!m) return text;
  var mon = /^\d+$/.test(m[2]) ? MONTHS[parseInt(m[2], 10) - 1] :
    MONTHS.filter(function (n) { return n.toLowerCase() === m[2].toLowerCase(); })[0];
  return mon ? ('0' + parseInt(m[1], 10)).slice(-2) + '-' + mon + '-' + m[3] : text;
}

function propTime(text) {
  var m = /^(\d{1,2}):(\d{2})$/.exec(text.trim());
  return m && parseInt(m[1], 10) < 24 && parseInt(m[2], 10) < 60 ? ('0' + m[1]).slice(-2) + ':' + m[2] : text;
}

/* Enter in a drop-down picks the first option containing the text; in a date or time field it
   commits both parts of the row. */
function propKey(event, el) {
  if (event.key !== 'Enter') return;
  var row = propRow(el);
  if (el.classList.contains('prop-dd-input')) {
    var opt = propMatches(row, el.value)[0];
    if (opt !== undefined) propReport(el, opt, true);
  } else {
    propReport(el, { date: propDate(row.querySelector('.prop-date').value),
      time: propTime(row.querySelector('.prop-time').value) }, true);
  }
}
