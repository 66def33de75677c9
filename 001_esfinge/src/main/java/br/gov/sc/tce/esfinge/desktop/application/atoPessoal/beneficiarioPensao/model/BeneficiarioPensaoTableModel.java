/*
 * Table model that lists a pension's beneficiaries as sequence number, name and request date. Rows
 * are cast from the inherited data list. A row's competencia comes from the AtoPessoal of its
 * PensaoMorte, not from the beneficiary itself.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.beneficiarioPensao.model;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.BeneficiarioPensao;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.text.SimpleDateFormat;
import java.util.List;

public class BeneficiarioPensaoTableModel extends AbstractListTableModelCompetencia  {

	public BeneficiarioPensaoTableModel(long competenciaAtual) {
		super(new String[]{"BeneficiarioPensaoTableModel.0","BeneficiarioPensaoTableModel.1","BeneficiarioPensaoTableModel.2"},competenciaAtual); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	public BeneficiarioPensaoTableModel(List data,long competenciaAtual) {
		super(new String[]{"BeneficiarioPensaoTableModel.0","BeneficiarioPensaoTableModel.1","BeneficiarioPensaoTableModel.2"},data,competenciaAtual); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		BeneficiarioPensao beneficiarioPensao = (BeneficiarioPensao) data.get(rowIndex);
		// A new formatter is built on every call because SimpleDateFormat is not thread-safe. It
		// gives two-digit day and month with a four-digit year.
		SimpleDateFormat formador = new SimpleDateFormat("dd/MM/yyyy");
		switch(columnIndex) {
			case 0:
				// The numeric sequence is turned into text with String.valueOf.
				return String.valueOf(beneficiarioPensao.getNumeroSequencialCota());
			case 1:
				return beneficiarioPensao.getNomeBeneficiario();
			case 2:
				// A missing request date shows as an empty cell instead of failing in format.
				if (beneficiarioPensao.getDataRequerimento() == null) {
					return "";
				} else {
					return formador.format(beneficiarioPensao.getDataRequerimento());
				}
		}
		return ""; //$NON-NLS-1$
	}
	
	public BeneficiarioPensao getBeneficiarioPensao(int rowIndex) {
		return (BeneficiarioPensao) data.get(rowIndex);
	}
	
	public boolean isCompenteniciaAtual(int row) {
		BeneficiarioPensao beneficiarioPensao = (BeneficiarioPensao) data.get(row);
		// Needs a non-null PensaoMorte and AtoPessoal on every row, because the competencia is
		// read through that chain.
		return Competencia.isAtual(beneficiarioPensao.getPensaoMorte().getAtoPessoal().getCompetencia(),this.competenciaAtual);
	}
}
