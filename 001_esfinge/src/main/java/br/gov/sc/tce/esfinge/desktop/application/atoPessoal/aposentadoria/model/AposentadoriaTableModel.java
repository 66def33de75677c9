package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.aposentadoria.model;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Aposentadoria;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Classe do tipo TableModel da Aposentadoria.
 * 
 */
public class AposentadoriaTableModel extends AbstractListTableModelCompetencia {

	/**
	 * Delegates with no list, so the model starts with no data supplied and relies on the
	 * superclass to handle the null list.
	 */
	public AposentadoriaTableModel(long competenciaAtual) {
		this(null, competenciaAtual);
	}

	public AposentadoriaTableModel(List data, long competenciaAtual) {
		// The three keys name the columns in order, matching cases 0 to 2 of getValueAt; the third
		// key is shared with the alteration model.
		super(new String[] { "AposentadoriaTableModel.0",
				"AposentadoriaTableModel.1", "AlteracaoAposentadoriaTableModel.2" }, data, competenciaAtual);
	}

	/**
	 * @param rowIndex
	 *            - linha selecionada.
	 * @param columnIndex
	 *            - coluna selecionada
	 * @return objeto - atributo equivalente. Ex.: Retorna o atributo da
	 *         aposentadoria correspondente à coluna.
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
		Aposentadoria aposentadoria = (Aposentadoria) data.get(rowIndex);
		SimpleDateFormat formador = new SimpleDateFormat("dd/MM/yyyy");

		// The formatted request date is computed for every cell but no column returns it.
		String dt = null;
		if (aposentadoria.getDataRequerimento() != null) {
			dt = formador.format(aposentadoria.getDataRequerimento());
		}else{
			dt = " ";
		}
		switch (columnIndex) {

		case 0:
			// Each column reads through getAtoPessoal(), so a row without an ato pessoal fails
			// here rather than showing a blank.
			return aposentadoria.getAtoPessoal().getNumeroAto();
		case 1:
			return aposentadoria.getAtoPessoal().getServidor().getNumeroMatricula();
		case 2: 
			return aposentadoria.getAtoPessoal().getServidor().getNomeServidor();
		// Any column index beyond 2 shows an empty string instead of failing.
		default:
			return "";
		}
	}

	/**
	 * Método usado para retornar a aposentadoria da tabela.
	 * 
	 * @param rowIndex
	 *            - linha selecionada.
	 * @return objeto Aposentadoria
	 */
	public Aposentadoria getAposentadoria(int rowIndex) {
		return (Aposentadoria) data.get(rowIndex);
	}

	public boolean isCompenteniciaAtual(int row) {
		// Decides from the ato pessoal's competencia whether this row belongs to the current
		// competencia given at construction.
		Aposentadoria aposentadoria = (Aposentadoria) data.get(row);
		return Competencia.isAtual(aposentadoria.getAtoPessoal().getCompetencia(),
				competenciaAtual);
	}
}
