/* Stand-in for the PLM web client: its data, in one place. The users are those of
   config/passwords.csv. Scripts read and change DATA; a page load starts it afresh. */
var DATA = {
  users: [
    { id: 'alice', password: 'alice123', name: 'Alice Adams', group: 'Engineering', role: 'Designer' },
    { id: 'bob', password: 'bob456', name: 'Bob Brown', group: 'Quality', role: 'Inspector' }
  ],
  // Business objects. Each has an id, a name, a type, an owner (a user id) and its properties.
  objects: [
    { id: '000101', name: 'Bracket', type: 'Item', owner: 'alice', status: 'Working', description: 'Steel bracket' },
    { id: '000102', name: 'Hinge', type: 'Item', owner: 'alice', status: 'Released', description: 'Door hinge' },
    { id: '000103', name: 'Housing', type: 'Design', owner: 'bob', status: 'Working', description: 'Pump housing' },
    { id: '000104', name: 'Gasket', type: 'Item', owner: 'bob', status: 'Released', description: 'Rubber gasket' },
    { id: '000105', name: 'Pump Spec', type: 'Document', owner: 'alice', status: 'Working', description: 'Pump specification' },
    { id: '000106', name: 'Valve', type: 'Design', owner: 'bob', status: 'Released', description: 'Check valve' }
  ]
};

// More objects, generated after the six above (which stay first): enough for a results list that
// loads beyond its first 50 objects. Names repeat with different owners, types and statuses.
(function () {
  var names = ['Bolt', 'Nut', 'Washer', 'Screw', 'Spring', 'Shaft', 'Bearing', 'Pin'];
  var types = ['Item', 'Design', 'Document'];
  for (var n = 7; n <= 66; n++) {
    var name = names[n % names.length];
    DATA.objects.push({ id: String(100100 + n).replace(/^1/, '0'), name: name, type: types[n % 3],
      owner: (n + Math.floor(n / names.length)) % 2 ? 'alice' : 'bob',
      status: Math.floor(n / 3) % 2 ? 'Released' : 'Working', description: name + ' number ' + n });
  }
})();

// Types that the Add panel of the primary toolbar creates (panel.js), each with its group and the
// properties that its New form shows besides the common ones (ID, Name, Owner, Description, Due
// Date, Access). key names the field that a created object stores the value under.
DATA.types = [
  { name: 'Item', group: 'Part', props: [
    { label: 'Unit of Measure', key: 'unit', kind: 'dropdown', options: ['Each', 'Kilogram', 'Liter', 'Meter'] }] },
  { name: 'Design', group: 'Part', props: [
    { label: 'Material', key: 'material', kind: 'dropdown', options: ['Aluminium', 'Plastic', 'Rubber', 'Steel'] }] },
  { name: 'Document', group: 'Document', props: [{ label: 'File', key: 'file', kind: 'file' }] },
  { name: 'Problem Report', group: 'Change', props: [
    { label: 'Priority', key: 'priority', kind: 'dropdown', options: ['Low', 'Medium', 'High'] }] },
  { name: 'Change Request', group: 'Change', props: [
    { label: 'Priority', key: 'priority', kind: 'dropdown', options: ['Low', 'Medium', 'High'] }] }
];

// References between objects (summary view of summary.js: References and Where Referenced); the
// References commands Add and Remove change this list.
DATA.relations = [
  { from: '000103', to: '000105' },
  { from: '000103', to: '000104' },
  { from: '000106', to: '000104' },
  { from: '000101', to: '000102' }
];

// The date each object listed above was last modified (summary view, work area); Save in the
// summary view sets it to the day of the save.
DATA.objects.forEach(function (o, i) {
  if (!o.modified) o.modified = ('0' + (1 + i % 28)).slice(-2) + '-Jan-2026';
});

// What the user panel offers (user.js): groups with their roles, revision rules, projects; and the
// themes of the user's profile.
DATA.groups = [{ name: 'Engineering', roles: ['Designer', 'Manager'] }, { name: 'Quality', roles: ['Inspector', 'Manager'] }];
DATA.revisionRules = ['Latest Working', 'Latest Released', 'Any Status'];
DATA.projects = ['Apollo', 'Zephyr'];
DATA.themes = ['Light', 'Dark'];

// Folders of the Work Area (workarea.js): each of its top tabs lists the objects of one folder.
DATA.folders = [
  { name: 'Pump Project', objects: ['000101', '000102', '000103', '000104', '000105', '000106', '000108', '000116',
    '000132', '000148'] },
  { name: 'Fasteners', objects: ['000108', '000109', '000111', '000116', '000117', '000119', '000124', '000125', '000132'] }
];
